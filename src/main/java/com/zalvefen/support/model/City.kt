/*
 * Parcelable holder for a city name and its region name; either may be null.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class City(
    var name: String? = null,
    var region_name: String? = null
) : Parcelable
