/*
 * Parcelable image with a url and an optional Thumb, both nullable.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Image(var url: String? = null, var thumb: Thumb? = null) : Parcelable
