package com.zalvefen.support.model

/**
 * The receipt of an approved memo: the payment type ("full_paid" or "partial_paid"), the amount
 * transferred for a partial payment, and the receipt photos of each party.
 */
data class MemoReceipt(
    val id: Int = 0,
    val status: String? = null,
    val nominal_transfer: String? = null,
    val client_image: ImageContainer? = null,
    val bmp_image: ImageContainer? = null,
    val field_collection_image: ImageContainer? = null,
    val agency_image: ImageContainer? = null,
    val agent_dc_image: ImageContainer? = null,
    val spv_dc_image: ImageContainer? = null
)
