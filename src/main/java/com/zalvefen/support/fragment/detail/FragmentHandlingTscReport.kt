package com.zalvefen.support.fragment.detail

/**
 * Index constants for the TSC report; status and photo indices are separate sets, so equal numbers
 * here do not clash.
 */
private const val LEASEBACK     = 0
private const val HOME_STATUS   = 2
private const val CUSTOMER_STATUS  = 1
private const val FOTO_RUMAH  = 0
private const val FOTO_PENERIMA  = 1
private const val UNIT_STATUS   = 3
private const val FOTO_UNIT   = 2
private const val FOTO_WORKPLACE   = 3
private const val CATEGORY  = 4
