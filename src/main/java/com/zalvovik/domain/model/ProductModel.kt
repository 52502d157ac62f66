/*
 * Immutable product record that bundles catalog text, images, variants, prices in local currency
 * and euros, shipping and merchant details, ratings and badges. The only derived value is the euro
 * price after applying the percentage discount.
 */
package com.zalvovik.domain.model

import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.screen.product.view.delivery.DeliveryReturnPaymentBlockView
import com.zalvovik.domain.model.merchant.MerchantModel
import org.joda.time.DateTime
/**
 * Only mainImage, sizeValuesOrder, originalPrice, price, shippingPrice, priceEuro,
 * originalPriceEuro and isReservationAvailable lack defaults, so every caller must supply them.
 */
data class ProductModel(
    val id: String = "",
    val description: String = "",
    val name: String = "",
    val sourceName: String = "",
    val shortName: String = "",
    val categories: List<Category> = emptyList(),
    val mainImage: String?,
    val images: List<String> = emptyList(),
    val variants: List<VariantModel> = emptyList(),
    val sizeValuesOrder: List<String>,
    val originalPrice: LocalPriceItem?,
    val price: LocalPriceItem,
    val shippingPrice: LocalPriceItem?,
    val deliveryInfo: DeliveryReturnPaymentBlockView.ShippingInfo = DeliveryReturnPaymentBlockView.ShippingInfo.EMPTY,
    val merchantInfo: MerchantModel? = null,
    val rating: Float = 0f,
    val dealEndDate: DateTime? = null,
    val sku: String = "",
    val ratesCount: Int = 0,
    val soldCount: Int = 0,
    val discount: Int = 0,
    val businessCategory: String? = null,
    val businessCategoryId: String? = null,
    val badges: List<BadgeModel> = emptyList(),
    val is18Plus: Boolean = false,
    val priceEuro: Double,
    val originalPriceEuro: Double,
    val pointsPrices: List<Int> = emptyList(),
    val needToShowSizeChart: Boolean = false,
    val productTargetAudience: String? = null,
    val minShippingTime: Int = 0,
    val maxShippingTime: Int = 0,
    val isReservationAvailable: Boolean,
    val qualityType: Int = 0,
    val bucketType: String? = null
) {
    /**
     * This is computed once at construction and is declared in the body, so it stays out of
     * equals, hashCode and toString; copy recomputes it. Double arithmetic avoids integer
     * truncation: priceEuro 20.0 with discount 25 gives 20.0 * 75 / 100 = 15.0. Discount is not
     * clamped.
     */
    val discountedPriceEuro: Double = priceEuro * (100 - discount) / 100
}
