/*
 * Pairs an optional time string with a lapor flag that defaults to false.
 */
package com.zalvefen.support.model

data class TimeReport(
    val time: String? = null,
    val lapor: Boolean = false
)
