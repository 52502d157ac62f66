/*
 * Declares conversion of address order data into a domain address order item.
 */
package com.zalvovik.data.mapper2

import com.zalvovik.data.cloud.api.model.AddressesOrderData
import com.zalvovik.domain.model.AddressOrderItem

interface AddressesOrderMapper {
    fun toDomain(item: AddressesOrderData): AddressOrderItem
}
