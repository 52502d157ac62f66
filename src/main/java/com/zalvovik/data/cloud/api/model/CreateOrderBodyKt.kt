/*
 * Turns an AddressItem into a CreateOrderBody, building the street line through formatAddress and
 * a one-line shipTo summary.
 */
package com.zalvovik.data.cloud.api.model

import com.zalvovik.domain.model.AddressItem

/** Formats street + number + optional apartment for ShipToAddress. */
fun AddressItem.formatAddress(): String {
    // The apartment counts only when the country's hasAlternateAddressForm returns true; otherwise
    // it is left empty.
    val apartment = if (country?.hasAlternateAddressForm() == true) apartment ?: "" else ""
    // trim drops blanks left by empty parts: street "Main", streetNo "5" and no apartment give
    // "Main 5 ", then "Main 5".
    return "${street} ${streetNo ?: ""} $apartment".trim()
}

/**
 * The company is sent as shipToAddress2.
 */
fun AddressItem.toOrderBody(): CreateOrderBody = CreateOrderBody(
    firstName = firstName,
    lastName = lastName,
    shipToCountry = country?.name,
    shipToPostcode = zip,
    shipToCity = city,
    shipToAddress = formatAddress(),
    shipToAddress2 = company,
    shipTo = "${this.zip} ${this.country?.name ?: ""}, ${this.city}, ${this.street}",
    email = email,
    phone = "+${phoneCountry?.phoneCode} $phone"
)
