/*
 * Maps an address plus one product variant and quantity to the body for an instant order. It
 * reuses formatAddress for the street line and follows the same field mapping as toOrderBody.
 */
package com.zalvovik.data.cloud.api.model

import com.zalvovik.domain.model.AddressItem

/**
 * shipTo reads "zip country, city, street", and a missing country leaves that spot empty.
 */
fun AddressItem.toInstantOrderBody(variantId: String, quantity: Int): CreateInstantOrderBody =
    CreateInstantOrderBody(
        product = CreateInstantOrderProductDto(variantId = variantId, quantity = quantity),
        firstName = firstName,
        lastName = lastName,
        shipToCountry = country?.name,
        shipToPostcode = zip,
        shipToCity = city,
        shipToAddress = formatAddress(),
        shipTo = "${zip} ${country?.name ?: ""}, $city, $street",
        shipToAddress2 = company,
        email = email,
        phone = "+${phoneCountry?.phoneCode} $phone"
    )
