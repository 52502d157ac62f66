/*
 * Declares two-way conversion between domain address items and cached address entities.
 */
package com.zalvovik.data.mapper2

import com.zalvovik.data.cache.entity.AddressEntity
import com.zalvovik.domain.model.AddressItem

interface AddressConverter {
    fun toCacheModel(item: AddressItem): AddressEntity
    fun toDomainModel(item: AddressEntity): AddressItem
}
