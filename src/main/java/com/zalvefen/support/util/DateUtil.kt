/*
 * Converts date strings from fixed input patterns into display patterns and zero-pads small
 * numbers. Input that does not parse gives an empty string rather than an exception.
 */
package com.zalvefen.support.util

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateUtil {
    @SuppressLint("SimpleDateFormat")
    fun getDateString(rawDate: String): String {
        // No Locale is passed, so month names come from the default locale.
        val currentFormat = SimpleDateFormat("dd-MM-yyyy")
        val expectedFormat = SimpleDateFormat("dd MMMM yyyy")
        // A ParseException is logged and turned into null, which the return line maps to an empty
        // string.
        val date = try {
            currentFormat.parse(rawDate)
        } catch (exception: ParseException) {
            exception.printStackTrace()
            null
        }
        return date?.let { expectedFormat.format(it) } ?: ""
    }

    @SuppressLint("SimpleDateFormat")
    fun getDateTimeString(date: Date): String? {
        val expectedFormat = SimpleDateFormat("dd MMMM yyyy HH:mm")
        return expectedFormat.format(date)
    }

    fun getHistoryDateString(rawDate: String): String {
        // DateFormat.parse reads from the start of the text, so anything after the seconds, such
        // as a zone suffix, is ignored and the time is read in the default time zone.
        val currentFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // The output breaks the line between the day-month part and the year.
        val expectedFormat = SimpleDateFormat("dd MMM\nyyyy")
        val date = try {
            currentFormat.parse(rawDate)
        } catch (exception: ParseException) {
            exception.printStackTrace()
            null
        }
        return date?.let { expectedFormat.format(it) } ?: ""
    }

    /**
     * Pads to two digits, so 7 gives "07" and 12 gives "12".
     */
    fun getMonthAndDateString(value: Int): String {
        return if (value < 10) "0$value" else value.toString()
    }
}

/**
 * Uses the same parse-or-empty rule for yyyy-MM-dd input, with the default locale passed
 * explicitly.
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
