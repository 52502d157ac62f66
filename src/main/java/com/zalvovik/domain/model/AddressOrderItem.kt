/*
 * Mutable order record that pairs the customer's name and contacts with the shipping address,
 * order and payment status and amount paid; nullable fields still default to non-null values.
 */
package com.zalvovik.domain.model

data class AddressOrderItem (
    var userId: String? = "",
    var firstName: String = "",
    var lastName: String = "",
    var status: String? = "",
    var changeStatusComment: String? = "",
    var paymentStatus: String? = "",
    var shipToCountry: String = "",
    var shipToPostcode: String = "",
    var shipToCity: String = "",
    var shipTo: String = "",
    var shipToAddress: String = "",
    var email: String = "",
    var phone: String = "",
    var amountPaid: Double? = 0.0
)
