/*
 * Pairs a required ThumbX with a url string; no defaults, and not Parcelable.
 */
package com.zalvefen.support.model

data class ImageX(
    val thumb: ThumbX,
    val url: String
    )
