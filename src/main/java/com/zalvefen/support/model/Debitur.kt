/*
 * Holds one debtor record with its company, credit, contact, location and nested loan, collateral
 * and guarantor data, all defaulting to zero, false or null. Being Parcelable lets it travel
 * between Android components, and getDistance measures from a given point to its stored
 * coordinates.
 */
package com.zalvefen.support.model

import android.os.Parcelable
import com.zalvefen.support.helper.MapHelper
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and reading from the primary constructor's properties.
 */
@Parcelize
data class Debitur(
    var id:Int=0,
    var company_id: Int=0,
    var company_name:String?=null,
    var credit_id:String?=null,
    var credit_type:String?=null,
    var name:String?=null,
    var initial_name:String?=null,
    var latitude:Double=0.0,
    var longitude:Double=0.0,
    var address:String?=null,
    var street:String?=null,
    var loan_type:String?=null,
    var phone_number:String?=null,
    var marital_status:String?=null,
    var spouse_name:String?=null,
    var submitted_at:String?=null,
    var status:String?=null,
    var validate_marital:Boolean=false,
    val outstanding_amount: Long=0L,
    var mortgage:Mortgage?=null,
    var overdue:Int=0,
    var guarantor: Guarantor? =null,
    var office: Office? =null,
    var actions: List<Action>? =null,
    var addresses: List<Address>? =null,
    var collateral: Collateral? =null,
    var loan: Loan? =null,

    val created_at:String?=null,
    val cc_note:String?=null,
    val termination_date:String?=null,


    ): Parcelable {
    /**
     * Passes the caller's point first and this record's coordinates second; unset coordinates stay
     * 0.0, so distance is measured to (0, 0).
     */
    fun getDistance(lat:Double,lon:Double):Double{
        // A new MapHelper is created on every call.
        val helper = MapHelper()
        return helper.greatCircleInKilometers(lat,lon,latitude,longitude)

    }
}
