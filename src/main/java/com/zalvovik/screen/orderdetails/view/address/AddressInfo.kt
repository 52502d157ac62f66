/*
 * Turns an order address into display strings for the name, address and contact lines, and keeps
 * an expanded flag alongside them.
 */
package com.zalvovik.screen.orderdetails.view.address

import com.zalvovik.domain.model.AddressOrderItem

class AddressInfo(val expanded: Boolean, address: AddressOrderItem) {

	val nameLine = "${address.firstName} ${address.lastName}"
	val addressLine = "${address.shipToAddress} ${address.shipToPostcode}, ${address.shipToCity}, ${address.shipToCountry}"
	/**
	 * Blank email or phone is skipped, so if both are blank the result is an empty string.
	 */
	val extraLines: String = listOf(address.email, address.phone)
		.filterNot { it.isBlank() }
		.joinToString(", ")
}
