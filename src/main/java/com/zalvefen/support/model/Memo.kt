/*
 * Read-only Parcelable with an Int id and six nullable strings; every property has a default, so
 * it can be built with no arguments.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Memo(
    val id: Int = 0,
    val memo_type: String? = null,
    val ppk_id: String? = null,
    val name: String? = null,
    val phone_number: String? = null,
    val status: String? = null,
    val am_note: String? = null
) : Parcelable
