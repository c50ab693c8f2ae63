/*
 * Mutable Parcelable of an Int tenor and four Long figures, each defaulting to zero.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Loan(
    var tenor: Int = 0,
    var installment: Long = 0,
    var pay_amount: Long = 0,
    var amount: Long = 0,
    var amount_left: Long = 0
) : Parcelable
