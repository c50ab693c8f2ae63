package com.zalvefen.support.model

/**
 * One attendance record; attendance_time is "yyyy-MM-dd HH:mm:ss".
 */
data class Absent(
    val attendance_time: String,
    val attendance_status: String? = null,
    val absent_note: String? = null,
    val image: ImageX? = null,
    val proof_image: ProofImage? = null
)
