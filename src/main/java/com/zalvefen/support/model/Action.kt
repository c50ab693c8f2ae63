package com.zalvefen.support.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One handling action on a debtor, as the history shows it.
 */
@Parcelize
data class Action(
    val id: Int = 0,
    val created_at: String? = null,
    val status: String? = null,
    val sub_status: String? = null,
    val note: String? = null,
    val pay_date: String? = null,
    val paid_amount: Long = 0L,
    val images: List<Image>? = null
) : Parcelable
