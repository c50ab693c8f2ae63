/*
 * Mutable Parcelable pair of nullable item_id and name strings, both defaulting to null.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Item(
    var item_id: String? = null,
    var name: String? = null
) : Parcelable
