/*
 * Carries a user's profile, location, role, city and authentication token as one Parcelable
 * record; every parameter has a default, so User() builds an empty one.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class User(
    var id: Int = 0,
    var name: String? = null,
    var initial_name: String? = null,
    var email: String? = null,
    var phone_number: String? = null,
    var address: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var identity_card_number: String? = null,
    val role: String? = null,
    var city: City? = null,
    var authentication_token: String? = null,
    val created_at: String? = null
): Parcelable
