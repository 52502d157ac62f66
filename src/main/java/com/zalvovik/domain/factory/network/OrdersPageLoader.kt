/*
 * Loads one page of orders, either from the cache alone or from the cloud with a cache update, and
 * returns it as a Paginator.
 */
package com.zalvovik.domain.factory.network

import com.zalvovik.data.CachePolicy
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.repository.OrderRepository2
import io.reactivex.Single

class OrdersPageLoader(private val ordersRepo: OrderRepository2) {

    fun getOrdersPage(cacheOnly: Boolean, limit: Int, page: Int): Single<Paginator<OrderItem>> {
        return if (cacheOnly) {
            ordersRepo.fetchOrders(page, limit, CachePolicy.CACHE_ONLY)
                    .map { orderItems -> Paginator(orderItems, 0, 0, 1, limit) }
        } else {
            ordersRepo.fetchOrderPage(page, limit, CachePolicy.CLOUD_UPDATE_CACHE)
        }
    }
}
