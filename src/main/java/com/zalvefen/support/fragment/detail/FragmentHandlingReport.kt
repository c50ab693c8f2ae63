package com.zalvefen.support.fragment.detail

/**
 * Values the handling report compares against: strings for whether the debtor and unit were
 * present, and numeric codes for each outcome.
 */
private const val DEBTOR_NOT_THERE  = "tidak_ada_debitur"
private const val DEBTOR_THERE      = "ada_debitur"
private const val UNIT_NOT_THERE    = "tidak_ada_unit"
private const val UNIT_THERE        = "ada_unit"
/**
 * The upper limit on items for the report.
 */
private const val MAX_ITEM          = 5

private const val TARIK_UNIT         = 4
private const val UNIT_PINDAH_TANGAN = 6

private const val TIDAK_DITEMPAT     = 11
private const val PINDAH_ALAMAT      = 12

private const val UNIT_RUSAK_PARAH   = 14
private const val PENGAKUAN_LUNAS    = 40
private const val UNIT_DIGADAI	     = 42
private const val TIDAK_MENGAKUI_PINJAMAN	     = 44
private const val TIDAK_BISA_DITANGANI	     = 46

private const val ALAMAT_TIDAK_KETEMU = 43
private const val COVER_AREA = 41
private const val ATAS_NAMA = 39

private const val SUDAH_BAYAR	     = 1
private const val BAYAR_PARTIAL      = 2
private const val JANJI_BAYAR        = 3
private const val BAYAR_LUNAS        = 5
private const val BELUM_JANJI_BAYAR  = 7

private const val UNIT_HILANG        = 10
private const val BARANG_BUKTI       = 13
private const val UNIT_TIDAK_KETEMU  = 15

private const val ON_HAND  = 8
private const val MENINGGAL_DUNIA  = 32
