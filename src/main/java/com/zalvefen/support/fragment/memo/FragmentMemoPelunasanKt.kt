@file:JvmName("FragmentMemoPelunasanKt")

package com.zalvefen.support.fragment.memo

/**
 * Index of the buyer's or payer's ID card document slot.
 */
private const val KTP_PELUNAS = 0
private const val SURAT_PERNYATAAN = 1
