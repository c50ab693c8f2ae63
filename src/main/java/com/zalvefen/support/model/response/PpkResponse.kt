/*
 * Holds a response's PPK list, empty when built without one.
 */
package com.zalvefen.support.model.response

import com.zalvefen.support.model.PPK

data class PpkResponse(
    val ppks: ArrayList<PPK> = ArrayList()
)
