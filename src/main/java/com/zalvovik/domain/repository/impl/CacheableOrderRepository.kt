/*
 * Serves orders from a paged local cache and a remote source, choosing where to read per call by
 * CachePolicy, and sends payment, delivery, cancellation and order creation straight to the remote
 * source. Network reads, except under CLOUD_ONLY, save the result into the cache before emitting
 * it, so later CACHE_ONLY reads see it. updateOrder refreshes one order and then pushes its basket
 * id on a subject that observeOrderIds exposes, and cancelOrderItem chains onto updateOrder, so a
 * cancel also notifies observers.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.CachePolicy
import com.zalvovik.data.cache.store.PagedItemCache
import com.zalvovik.data.cloud.api.model.CreateOrderBody
import com.zalvovik.data.cloud.sources.OrderRemoteSource
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.CreateOrderResponseItem
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.domain.model.OrderReceiptItem
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.StringValue
import com.zalvovik.domain.repository.OrderRepository2
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

internal class CacheableOrderRepository(
    private val cacheOrdersDataStore: PagedItemCache,
    private val cloudOrdersDataStore: OrderRemoteSource,
) : OrderRepository2 {

    // Emits the basket id of every order refreshed through updateOrder
    private val ordersStatusChangeListener: Subject<String> = PublishSubject.create()

    /**
     * Only CACHE_ONLY and CACHE_UPDATE_IF_EMPTY are accepted here; any other policy yields an
     * error Single rather than a thrown exception.
     */
    override fun fetchOrders(
        page: Int,
        pageSize: Int,
        policy: CachePolicy
    ): Single<List<OrderItem>> {
        return when (policy) {
            // A missing cache page becomes an empty list, so this policy never reaches the
            // network.
            CachePolicy.CACHE_ONLY -> cacheOrdersDataStore.getPage(page, pageSize)
                .switchIfEmpty(Single.just(emptyList()))
            CachePolicy.CACHE_UPDATE_IF_EMPTY -> {
                // On a cache miss the remote page is fetched and its items saved, and the Single
                // emits what savePagedItems returns, so the paginator wrapper is dropped.
                cacheOrdersDataStore.getPage(page, pageSize).switchIfEmpty(
                    cloudOrdersDataStore.getOrders(
                        page,
                        pageSize
                    )
                        .flatMap { orders -> cacheOrdersDataStore.savePagedItems(orders.items) }
                )
            }
            else -> Single.error(
                IllegalArgumentException("Cache policy must be passed!")
            )
        }
    }

    /**
     * Unlike fetchOrders, only the cloud policies are accepted and the remote paginator is
     * returned; cache policies give an error Single.
     */
    override fun fetchOrderPage(
        page: Int,
        pageSize: Int,
        policy: CachePolicy
    ): Single<Paginator<OrderItem>> {
        return when (policy) {
            CachePolicy.CLOUD_ONLY -> cloudOrdersDataStore.getOrders(
                page,
                pageSize
            )
            // The map hands back the original paginator once the save succeeds, so callers keep
            // its paging data while the cache is filled.
            CachePolicy.CLOUD_UPDATE_CACHE -> cloudOrdersDataStore.getOrders(
                page,
                pageSize
            )
                .flatMap { ordersPaginator ->
                    cacheOrdersDataStore.savePagedItems(ordersPaginator.items).map { ordersPaginator }
                }
            else -> Single.error(
                IllegalArgumentException("Cache policy must be passed!")
            )
        }
    }

    /**
     * hide() returns a plain Observable, so callers cannot push ids into the subject themselves.
     */
    override fun observeOrderIds(): Observable<String> {
        return ordersStatusChangeListener.hide()
    }

    override fun fetchOrder(
        basketId: String,
        policy: CachePolicy
    ): Single<OrderItem> {
        // There is no else branch, so this when compiles only while these four cases cover
        // CachePolicy; a new policy value needs a branch here.
        return when (policy) {
            // If the basket id is not cached, toSingle makes the Single fail with
            // NoSuchElementException.
            CachePolicy.CACHE_ONLY -> cacheOrdersDataStore.getPagedItem(basketId).toSingle()
            CachePolicy.CLOUD_UPDATE_CACHE -> cloudOrdersDataStore.getOrder(basketId).flatMap { order ->
                cacheOrdersDataStore.savePagedItem(
                    order
                )
            }
            CachePolicy.CLOUD_ONLY -> cloudOrdersDataStore.getOrder(basketId)
            CachePolicy.CACHE_UPDATE_IF_EMPTY -> {
                cacheOrdersDataStore.getPagedItem(basketId)
                    .switchIfEmpty(
                        cloudOrdersDataStore.getOrder(basketId)
                            .flatMap { order -> cacheOrdersDataStore.savePagedItem(order) }
                    )
            }
        }
    }

    /**
     * The id is emitted only after both the remote fetch and the cache save succeed; on failure
     * nothing is emitted. A PublishSubject does not replay, so subscribers that join later miss
     * earlier ids.
     */
    override fun updateOrder(basketId: String): Completable {
        return cloudOrdersDataStore.getOrder(basketId)
            .flatMap { order -> cacheOrdersDataStore.savePagedItem(order) }
            .ignoreElement()
            .doOnComplete { ordersStatusChangeListener.onNext(basketId) }
    }

    override fun payOrder(orderId: String): Completable {
        return cloudOrdersDataStore.payOrder(orderId)
    }

    override fun deliverOrderItem(basketId: String): Completable {
        return cloudOrdersDataStore.deliverOrderItem(basketId)
    }

    override fun payWithKlarna(orderId: String): Completable {
        return cloudOrdersDataStore.payWithKlarna(orderId)
    }

    override fun cancelAllOrders(): Completable {
        // Clears only the local cache; no remote call is made.
        return cacheOrdersDataStore.clearPagedItems()
    }

    override fun cancelOrderItem(basketId: String): Completable {
        // andThen subscribes to updateOrder only after the remote cancel completes, so the order
        // is refetched and its id announced after the cancel call.
        return cloudOrdersDataStore.cancelOrderItem(basketId).andThen(updateOrder(basketId))
    }

    override fun createOrder(orderBody: CreateOrderBody): Single<CreateOrderResponseItem> {
        return cloudOrdersDataStore.placeOrder(orderBody)
    }

    override fun createOrderWithOptions(orderBody: CreateOrderBody, isNeedToPayCash: Boolean): Single<CreateOrderResponseItem> {
        return cloudOrdersDataStore.placeKlarnaOrder(orderBody, isNeedToPayCash)
    }

    override fun validateOrder(transactionId: StringValue): Single<OrderReceiptItem> {
        return cloudOrdersDataStore.getReceipt(transactionId)
    }

    override fun payByPoints(address: AddressItem): Completable {
        // This is the only method here that sets its own subscription scheduler; the others run
        // wherever the caller subscribes.
        return cloudOrdersDataStore.payByPoints(address).subscribeOn(Schedulers.io())
    }
}
