/*
 * Immutable holder for one non-null url string; unlike Thumb, it is not Parcelable.
 */
package com.zalvefen.support.model

data class ThumbX(
    val url: String
)
