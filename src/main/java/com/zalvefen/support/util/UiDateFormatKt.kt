package com.zalvefen.support.util

/**
 * The call form of [toUIDateFormat]: "2024-03-05".getToUIDateFormat() gives "05 Mar 2024".
 */
fun String.getToUIDateFormat(): String = toUIDateFormat
