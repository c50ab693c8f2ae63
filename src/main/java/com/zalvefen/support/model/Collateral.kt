/*
 * Parcelable record of one collateral item, tied to a bad credit entry through bad_credit_id and
 * carrying optional vehicle details.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Collateral(
        var id: Int = 0,
        var bad_credit_id: Int = 0,
        var category: String? = null,
        var brand: String? = null,
        var vehicle_type: String? = null,
        var color: String? = null,
        var license_plate: String? = null,
        var year: String? = null,
        var source: String? = null,
        var validate_category: Boolean = false
) : Parcelable
