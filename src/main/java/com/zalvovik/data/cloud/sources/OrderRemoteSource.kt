package com.zalvovik.data.cloud.sources

import com.zalvovik.data.cloud.api.model.CreateOrderBody
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.CreateOrderResponseItem
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.domain.model.OrderReceiptItem
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.StringValue
import io.reactivex.b_2
import io.reactivex.w

interface OrderRemoteSource {

    /**
     * page and size are both required, with no defaults.
     */
    fun getOrders(page: Int, size: Int): w<Paginator<OrderItem>>

    fun getOrder(orderId: String): w<OrderItem>

    /**
     * The receipt is looked up by StringValue, while the other order calls take a String orderId.
     */
    fun getReceipt(orderId: StringValue): w<OrderReceiptItem>

    /**
     * This overload adds the isRdd flag. The other createOrder takes only the body.
     */
    fun createOrder(order: CreateOrderBody, isRdd: Boolean): w<CreateOrderResponseItem>

    fun createOrder(order: CreateOrderBody): w<CreateOrderResponseItem>

    fun payOrder(orderId: String): b_2

    fun cancelOrder(orderId: String): b_2

    fun confirmDelivery(orderId: String): b_2

    fun deleteOrder(orderId: String): b_2

    fun updateOrderAddress(address: AddressItem): b_2
}
