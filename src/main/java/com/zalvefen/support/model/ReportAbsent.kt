/*
 * Groups six non-null integer counts with a mutable ArrayList of ReportAbsentItem entries.
 */
package com.zalvefen.support.model

import java.util.ArrayList

data class ReportAbsent(
    val on_time: Int,
    val late: Int,
    val total: Int,
    val early_leave: Int,
    val no_enter: Int,
    val no_leave: Int,
    val absents: ArrayList<ReportAbsentItem>
)
