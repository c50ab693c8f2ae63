@file:JvmName("FragmentMemoPenjualanKt")

package com.zalvefen.support.fragment.memo

/**
 * Index constants for the sale memo's document and photo slots.
 */
private const val KTP_PEMBELI = 0
private const val SURAT_PENAWARAN = 1
private const val FOTO_DEPAN = 2
private const val FOTO_SAMPING = 3
private const val FOTO_BELAKANG = 4
private const val FOTO_MESIN = 5
