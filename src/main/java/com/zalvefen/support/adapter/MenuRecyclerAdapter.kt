package com.zalvefen.support.adapter

/**
 * View-type ids for the menu list; they must stay distinct.
 */
private const val HEADER = 0

private const val ITEM = 1

private const val DIVIDER = 2
