/*
 * Holds one reservation as the domain sees it, tying a product, store, merchant and price to
 * reservation and expiry times.
 */
package com.zalvovik.domain.model.reservation

import com.zalvovik.data.cloud.api.model.Props
import com.zalvovik.domain.model.ImageUrlTemplateItem
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.domain.model.merchant.MerchantModel
import org.joda.time.DateTime
/**
 * Only id and quantity are non-null; ReservationId.validate rejects blank ids, while constructing
 * ReservationId directly does no check.
 */
data class ReservationItem(
    val id: ReservationId,
    val publicId: String?,
    val store: StoreItem?,
    val reservationDate: DateTime?,
    val reservationExpirationDate: DateTime?,
    val title: String?,
    val productId: String?,
    val variantId: String?,
    val ean: String?,
    val quantity: Int,
    val props: List<Props>?,
    val image: ImageUrlTemplateItem?,
    val merchant: MerchantModel?,
    val price: LocalPriceItem?,
)
