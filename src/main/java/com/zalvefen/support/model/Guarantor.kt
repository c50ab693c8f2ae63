/*
 * Parcelable guarantor record with contact details and a map position.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Latitude and longitude default to 0.0 when unset.
 */
@Parcelize
data class Guarantor(
    var id: Int = 0,
    var name: String? = null,
    var address: String? = null,
    var phone_number: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
) : Parcelable
