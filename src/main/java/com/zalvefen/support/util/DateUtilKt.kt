package com.zalvefen.support.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Turns "2024-03-05" into "05 Mar 2024"; input that does not parse gives an empty string.
 */
val String.toUIDateFormat: String
    get() {
        val currentFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val expectedFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val date = try {
            currentFormat.parse(this)
        } catch (exception: ParseException) {
            exception.printStackTrace()
            null
        }
        return date?.let { expectedFormat.format(it) } ?: ""
    }
