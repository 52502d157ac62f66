/*
 * Mutable holder for the current checkout info, starting empty, and the last created order.
 */
package com.zalvovik

import com.zalvovik.domain.model.CreateOrderResponseItem

class CheckoutStore {
    var checkoutInfo: CheckoutInfo = CheckoutInfo.empty

    var lastOrder: CreateOrderResponseItem? = null
}
