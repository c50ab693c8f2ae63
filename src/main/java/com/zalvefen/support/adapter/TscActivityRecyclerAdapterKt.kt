package com.zalvefen.support.adapter

/**
 * Default adapter type; selects the dark mint initial badge.
 */
const val TSC_TASK = 0
/**
 * Any value other than TSC_TASK falls back to the light blue badge.
 */
const val TSC_COMPLETED = 1
