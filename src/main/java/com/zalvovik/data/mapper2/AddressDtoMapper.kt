/*
 * Declares conversion of an API address DTO into a domain address item.
 */
package com.zalvovik.data.mapper2

import com.zalvovik.data.cloud.api.model.AddressDto
import com.zalvovik.domain.model.AddressItem

interface AddressDtoMapper {
    fun toDomain(item: AddressDto): AddressItem
}
