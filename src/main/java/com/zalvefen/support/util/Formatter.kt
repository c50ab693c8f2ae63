/*
 * Formats a whole amount with dots between groups of three digits, so 1500000 becomes "1.500.000".
 */
package com.zalvefen.support.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class Formatter {
    fun getFormattedPrice(rawPrice: Long): String {
        val symbols = DecimalFormatSymbols().apply {
            groupingSeparator = '.'
        }
        return DecimalFormat().apply {
            decimalFormatSymbols = symbols
        }.format(rawPrice)
    }
}
