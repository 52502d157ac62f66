/*
 * Gson-mapped order record holding the customer's name and contacts, shipping destination, order
 * and payment status, and the amount paid.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class AddressesOrderData(
    @SerializedName("userId") var userId: String?,
    @SerializedName("firstName") var firstName: String,
    @SerializedName("lastName") var lastName: String,
    @SerializedName("status") var status: String,
    @SerializedName("changeStatusComment") var changeStatusComment: String,
    @SerializedName("paymentStatus") var paymentStatus: String,
    @SerializedName("email") var email: String,
    @SerializedName("phone") var phone: String,
    @SerializedName("shipTo") var shipTo: String,
    @SerializedName("shipToCountry") var shipToCountry: String,
    @SerializedName("shipToAddress") var shipToAddress: String,
    @SerializedName("shipToCity") var shipToCity: String,
    @SerializedName("amountPaid") var amountPaid: Double,
    @SerializedName("shipToPostcode") var shipToPostcode: String


){
    /**
     * Gives Gson a no-arg constructor, so any field missing from the JSON keeps these empty
     * strings, 0.0 or a null userId.
     */
    constructor():this(null,"","","","","","","","","","","",0.0,"")
}
