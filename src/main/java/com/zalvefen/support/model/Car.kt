/*
 * Describes a car; every field has a default, so Car() builds an empty one.
 */
package com.zalvefen.support.model

data class Car(
    val id: Int = 0,
    val brand: String? = null,
    val model: String? = null,
    val color: String? = null,
    val police_number: String? = null,
    val year: String? = null
)
