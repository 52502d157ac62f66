/*
 * Converts LocalPriceDto to LocalPriceItem, keeping only its integer value and currency key.
 */
@file:JvmName("LocalPriceDtoKt")

package com.zalvovik.data.cloud.api.model

import com.zalvovik.domain.model.LocalPriceItem

fun LocalPriceDto.toItem() = LocalPriceItem(
    valueInt,
    currencyKey
)
