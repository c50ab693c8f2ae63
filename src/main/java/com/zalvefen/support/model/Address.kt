/*
 * Holds a place's name, address text and coordinates; unset coordinates read 0.0 rather than null.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Address(
    var name: String? = null,
    var full_address: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
) : Parcelable
