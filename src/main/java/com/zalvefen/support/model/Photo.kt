/*
 * Wraps one optional, reassignable Uri in a parcelable holder.
 */
package com.zalvefen.support.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Photo(var uri: Uri? = null) : Parcelable
