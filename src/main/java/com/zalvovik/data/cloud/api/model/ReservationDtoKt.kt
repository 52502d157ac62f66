/*
 * Builds a ReservationItem from a ReservationDto. The merchant DTO is converted twice, once to a
 * merchant model and once to a store, while the price and image go through their own mappers. The
 * JvmName keeps the Java class name ReservationDtoKt instead of ReservationDtoKtKt.
 */
@file:JvmName("ReservationDtoKt")

package com.zalvovik.data.cloud.api.model

import com.zalvovik.data.auth.profile.toImage
import com.zalvovik.data.mapper.sync.toMerchant
import com.zalvovik.data.store.toDomain
import com.zalvovik.domain.model.reservation.ReservationId
import com.zalvovik.domain.model.reservation.ReservationItem

fun ReservationDto.toItem(): ReservationItem {

    // The raw string id becomes the typed ReservationId through its validate call.
    val reservationId = ReservationId.validate(this.id)
    val merchantModel = merchant.toMerchant()
    val localPriceItem = priceLocal.toItem()
    // This reads the same merchant DTO as merchantModel, but the result fills the store field.
    val store = this.merchant.toDomain()
    // Null variant title and productId become empty strings; the other variant fields and both
    // dates are copied as given.
    return ReservationItem(
        id = reservationId,
        publicId = publicId,
        store = store,
        reservationDate = reservationDate,
        reservationExpirationDate = reservationExpireDate,
        title = variant.title.orEmpty(),
        productId = variant.productId.orEmpty(),
        variantId = variant.id,
        ean = variant.ean,
        quantity = quantity,
        props = variant.properties,
        image = variant.image.toImage(),

        merchant = merchantModel,

        price = localPriceItem
    )
}
