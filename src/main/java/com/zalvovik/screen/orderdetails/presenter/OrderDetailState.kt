/*
 * Immutable snapshot of the order details screen, which the view takes whole through showState.
 * Only orderId, productId and isOffline must be given. Every other field starts empty, false or
 * null, except isLoading, which starts true so a fresh state shows loading.
 */
package com.zalvovik.screen.orderdetails.presenter

import com.zalvovik.domain.model.OrderItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.model.merchant.MerchantModel

data class OrderDetailState(
    val orderId: String,
    val productId: String,
    val order: OrderItem? = null,
    val product: ProductModel? = null,
    val merchant: MerchantModel? = null,
    val isLoading: Boolean = true,
    val canCreateReview: Boolean = false,
    val country: CountryItem? = null,
    val is18Plus: Boolean = false,
    val showedDeliveryConfirmationDialog: Boolean = false,
    val price: String = "",
    val shippingPrice: String = "",
    val totalPrice: String = "",
    val isRelevant: Boolean = false,
    val isReturnsOpened: Boolean = false,
    val isOffline: Boolean?
)
