/*
 * Holds an optional, mutable image url that can travel between Android components as a Parcelable.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Thumb(
    var url: String? = null
): Parcelable
