package com.zalvefen.support.fragment.main

/**
 * KETERANGAN and FOTO_WAJAH both equal 0, so they belong to separate index sets.
 */
private const val KETERANGAN = 0
private const val FOTO_WAJAH = 0
private const val FOTO_DATA_PENDUKUNG = 1
