/*
 * An office's name, address and coordinates, which default to 0.0; @Parcelize makes it Parcelable.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Office(
    val name: String? = null,
    val address: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) : Parcelable
