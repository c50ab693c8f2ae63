/*
 * Holds a url typed as Any, so any non-null value fits, not only strings.
 */
package com.zalvefen.support.model

data class ThumbXX(
    val url: Any
)
