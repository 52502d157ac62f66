/*
 * Declares the order contract: fetching one order or a page of orders under a cache policy,
 * creating orders from a request body, validating a transaction into a receipt, and payment,
 * delivery and cancellation steps that report only completion or error.
 */
package com.zalvovik.domain.repository

import com.zalvovik.data.CachePolicy
import com.zalvovik.data.cloud.api.model.CreateOrderBody
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.CreateOrderResponseItem
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.domain.model.OrderReceiptItem
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.StringValue
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface OrderRepository2 {
    fun fetchOrder(basketId: String, policy: CachePolicy): Single<OrderItem>
    fun updateOrder(basketId: String): Completable
    fun deliverOrderItem(basketId: String): Completable
    fun payWithKlarna(orderId: String): Completable
    fun cancelAllOrders(): Completable
    /**
     * Returns the paginator wrapper, while fetchOrders returns only the list for the same page and
     * page size.
     */
    fun fetchOrderPage(page: Int, pageSize: Int, policy: CachePolicy): Single<Paginator<OrderItem>>
    fun fetchOrders(page: Int, pageSize: Int, policy: CachePolicy): Single<List<OrderItem>>
    fun payByPoints(address: AddressItem): Completable
    fun createOrder(orderBody: CreateOrderBody): Single<CreateOrderResponseItem>
    /**
     * Same body as createOrder plus an isNeedToPayCash flag.
     */
    fun createOrderWithOptions(orderBody: CreateOrderBody, isNeedToPayCash: Boolean): Single<CreateOrderResponseItem>
    fun validateOrder(transactionId: StringValue): Single<OrderReceiptItem>
    /**
     * Emits order ids as a stream rather than a single value, so subscribers may receive many ids.
     */
    fun observeOrderIds(): Observable<String>
    fun payOrder(orderId: String): Completable
    fun cancelOrderItem(basketId: String): Completable
}
