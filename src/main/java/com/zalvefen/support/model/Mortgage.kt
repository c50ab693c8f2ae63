/*
 * Optional mortgage details: type, holder name, address and phone; @Parcelize generates the
 * Parcelable code.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Mortgage(
    val mortgage_type: String? = null,
    val name: String? = null,
    val address: String? = null,
    val phone: String? = null
) : Parcelable
