package com.zalvovik.data.cloud.sources

import com.zalvovik.data.cloud.api.model.CreateOrderBody
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.CreateOrderResponseItem
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.domain.model.OrderReceiptItem
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.StringValue
import io.reactivex.Completable
import io.reactivex.Single
interface OrderRemoteSource {

    /**
     * page and size are both required, with no defaults.
     */
    fun getOrders(page: Int, size: Int): Single<Paginator<OrderItem>>

    fun getOrder(basketId: String): Single<OrderItem>

    /**
     * The receipt is looked up by a StringValue transactionId, while the other order calls take a String id.
     */
    fun getReceipt(transactionId: StringValue): Single<OrderReceiptItem>

    /**
     * Like placeOrder, plus the offline flag.
     */
    fun placeKlarnaOrder(order: CreateOrderBody, offline: Boolean): Single<CreateOrderResponseItem>

    fun placeOrder(order: CreateOrderBody): Single<CreateOrderResponseItem>

    fun payWithKlarna(orderId: String): Completable

    fun payOrder(orderId: String): Completable

    fun deliverOrderItem(basketId: String): Completable

    fun cancelOrderItem(basketId: String): Completable

    fun payByPoints(address: AddressItem): Completable
}
