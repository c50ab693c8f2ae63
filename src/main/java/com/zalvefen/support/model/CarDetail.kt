/*
 * Holds a car's fields plus product, area, branch, debtor and due date, each a nullable string
 * defaulting to null.
 */
package com.zalvefen.support.model

/**
 * car_id is a String here, while Car.id is an Int.
 */
data class CarDetail(
    val data: String? = null,
    val car_id: String? = null,
    val product: String? = null,
    val area: String? = null,
    val branch: String? = null,
    val debtor: String? = null,
    val due_date: String? = null,
    val brand: String? = null,
    val model: String? = null,
    val color: String? = null,
    val police_number: String? = null,
    val year: String? = null
)
