/*
 * Flags whether entering and leaving may be reported, plus an optional list of Absent entries.
 */
package com.zalvefen.support.model

data class ChkAbsent(
    val may_report_enter: Boolean,
    val may_report_leave: Boolean,
    val absents: MutableList<Absent>? = null
)
