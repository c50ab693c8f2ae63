/*
 * Holds a profile record; every field defaults to zero or null, so Profile() is empty.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Generates the Parcelable code, so instances can be put in a Bundle.
 */
@Parcelize
data class Profile(
    val id: Int = 0,
    val name: String? = null,
    val identity_card_number: String? = null,
    val address: String? = null,
    val phone_number: String? = null,
    val performance: Performance? = null,
    val selfie_image: Image? = null,
    val scheduled_reports: Map<String, ScheduledReport>? = null
) : Parcelable
