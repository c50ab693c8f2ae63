/*
 * Groups three integer performance scores with a gathered amount and its threshold as one
 * parcelable value.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Performance(
    val attendance_performance: Int = 0,
    val report_performance: Int = 0,
    val amount_performance: Int = 0,
    val amount_gathered: Long = 0,
    val threshold: Long = 0
) : Parcelable
