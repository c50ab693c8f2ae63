/*
 * Holds one vehicle record as a parcelable value, so it can be passed between Android components
 * inside an Intent or Bundle.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so a bare PPK() gives id 0, late_days 0 and null strings.
 */
@Parcelize
data class PPK(
    val id: Int = 0,
    val late_days: Int = 0,
    val ppk_name: String? = null,
    val ppk_id: String? = null,
    val vehicle_category: String? = null,
    val vehicle_brand: String? = null,
    val vehicle_type: String? = null,
    val vehicle_color: String? = null,
    val vehicle_license: String? = null,
    val machine_number: String? = null,
    val frame_number: String? = null,
    val year: String? = null,
    val outstanding: String? = null
) : Parcelable
