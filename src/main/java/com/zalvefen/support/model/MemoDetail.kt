/*
 * Holds one memo record as immutable values, combining nested objects such as PPK, Agency,
 * Collateral, MemoReceipt and six image containers with flat text fields and four status flags.
 */
package com.zalvefen.support.model

/**
 * Every property has a default, so a no-argument instance is valid. The four status Booleans
 * default to false and late_days to 0, so an unset value cannot be told apart from an explicit
 * false or zero. Amounts such as nominal_price stay nullable Strings, and equality and copy cover
 * all properties.
 */
data class MemoDetail(
    val id: Int = 0,
    val ppk: PPK? = null,
    val ppk_id: String? = null,
    val assign_date: String? = null,
    val collateral: Collateral? = null,
    val status: String? = null,
    val agency: Agency? = null,
    val memo_type: String? = null,
    val name: String? = null,
    val phone_number: String? = null,
    val late_days: Int = 0,
    val nominal_price: String? = null,
    val chronological: String? = null,
    val appointment_note: String? = null,
    val form_image: ImageContainer? = null,
    val identity_image: ImageContainer? = null,
    val vehicle_front: ImageContainer? = null,
    val vehicle_side: ImageContainer? = null,
    val vehicle_back: ImageContainer? = null,
    val vehicle_machine: ImageContainer? = null,
    val nominal_outstanding: String? = null,
    val memo_receipt: MemoReceipt? = null,
    val client_status: Boolean = false,
    val bmp_status: Boolean = false,
    val field_collection_status: Boolean = false,
    val agency_status: Boolean = false,
    val am_note: String? = null
)
