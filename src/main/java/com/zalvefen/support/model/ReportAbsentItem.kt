/*
 * Pairs the Absent values hadir and pulang with a required tanggal string.
 */
package com.zalvefen.support.model

data class ReportAbsentItem(
    val hadir: Absent,
    val pulang: Absent,
    val tanggal: String
)
