package com.zalvefen.support.model

/**
 * Every field has a default, so a missing value yields 0, 0.0 or null rather than failing
 * construction.
 */
data class ScheduledReport(
    val id: Int = 0,
    val location: String? = null,
    val activity: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val user_id: Int = 0
) {
}
