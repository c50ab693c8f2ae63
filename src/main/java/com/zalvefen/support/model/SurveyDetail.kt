/*
 * Parcelable survey record with contact, contract, status and product details, primary and second
 * addresses with coordinates, and optional attached reports.
 */
package com.zalvefen.support.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SurveyDetail(
    var id: Int = 0,
    val address: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val contract_id: String? = null,
    val call_center_note: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val company_name: String? = null,
    val re_survey_type: String? = null,
    val status: String? = null,
    val product_type: String? = null,
    val report_re_surveys: ArrayList<Report>? = null,
    val initial_name: String? = null,
    val second_address: String? = null,
    val second_latitude: Double = 0.0,
    val second_longitude: Double = 0.0
) : Parcelable
