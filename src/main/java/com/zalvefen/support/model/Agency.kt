/*
 * Holds an agency's id, name, email and phone number, filled from JSON by Gson.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * SerializedName maps the JSON key phone_number onto phoneNumber, and Parcelize generates the
 * Parcelable code.
 */
@Parcelize
data class Agency(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone_number")
    val phoneNumber: String,
) : Parcelable
