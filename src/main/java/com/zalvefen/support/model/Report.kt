/*
 * Holds one report as a Parcelable value for passing between Android components; every property is
 * nullable with a null default.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Report(
    val customer_name: String? = null,
    val job: String? = null,
    val coverage_area: String? = null,
    val leaseback: String? = null,
    val customer_status: String? = null,
    val home_status: String? = null,
    val unit_status: String? = null,
    val collateral: Collateral? = null,
    val note: String? = null,
    val created_at: String? = null,
    val vehicle_note: String? = null,
    val home_image: ImageContainer? = null,
    val customer_image: ImageContainer? = null,
    val vehicle_image: ImageContainer? = null,
    val workplace_image: ImageContainer? = null
) : Parcelable
