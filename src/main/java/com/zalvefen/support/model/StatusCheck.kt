/*
 * Parcelable holder of attendance, bank and scheduled-report status flags, each false unless set.
 */
package com.zalvefen.support.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class StatusCheck (
    val attendance_status: Boolean = false,
    val bank_status: Boolean = false,
    val scheduled_report_status: Boolean = false
): Parcelable
