/*
 * Pairs a ThumbXX with a url typed Any, so any non-null value fits.
 */
package com.zalvefen.support.model

data class ProofImage(
    val thumb: ThumbXX,
    val url: Any
)
