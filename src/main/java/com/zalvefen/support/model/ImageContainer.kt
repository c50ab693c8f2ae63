/*
 * Parcelable value pairing an optional Image with imageable_id and imageable_type; every field
 * defaults.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ImageContainer(
    val id: Int = 0,
    val imageable_id: Int = 0,
    val image: Image? = null,
    val imageable_type: String? = null
) : Parcelable
