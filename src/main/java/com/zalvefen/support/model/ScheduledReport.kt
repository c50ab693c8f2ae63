/*
 * Parcelable value holding a scheduled report's location, activity, coordinates and user id, each
 * field defaulted.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScheduledReport(
    val id: Int = 0,
    val location: String? = null,
    val activity: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val user_id: Int = 0
) : Parcelable
