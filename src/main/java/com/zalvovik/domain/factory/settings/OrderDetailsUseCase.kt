/*
 * Assembles an order's details together with its merchant and, where possible, its product. With a
 * product id, the cloud-updated order is zipped with that product's search result. Without one,
 * the order is fetched cloud-only, and its own productId drives the product lookup. Unless
 * synchOnly is set, a cache-only probe runs first, and a cached order is then served from cache
 * without any product.
 */
package com.zalvovik.domain.factory.settings

import com.zalvovik.data.cloud.api.CommentApi
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.merchant.MerchantModel
import com.zalvovik.domain.repository.ItemRepository
import com.zalvovik.domain.repository.OrderRepository2
import com.zalvovik.domain.repository.SearchRepository2
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class OrderDetailsUseCase(
        private val orderDetailsRepo: OrderRepository2,
        private val productsRepository: SearchRepository2,
        private val commentsApiService: CommentApi,
        private val merchantRepository: ItemRepository
) {

    // Without a product id the product is taken from the order itself.
    fun getOrderDetails(basketId: String, productId: String, synchOnly: Boolean): Single<Result> {
        return if (productId.isBlank()) {
            loadOrderDetails(basketId, synchOnly)
        } else {
            // Both sources must succeed, and the merchant is taken from the product's merchantInfo
            // rather than fetched.
            val orderDetails: Single<Result> = Single.zip(orderDetailsRepo.fetchOrder(basketId, com.zalvovik.data.CachePolicy.CLOUD_UPDATE_CACHE), productsRepository.observeSearchResult(productId),
                    BiFunction { order, product ->
                        Result(order, product.merchantInfo, product)
                    })

            if (synchOnly) {
                orderDetails
            } else {
                // Because Single is lazy, the cloud-backed orderDetails is subscribed only when
                // the cache probe misses.
                isCacheAvailableSingle(basketId).flatMap { cacheAvailable ->
                    if (cacheAvailable) buildCachedOrder(basketId) else orderDetails
                }
            }
        }
    }

    // Emits true when the order can be read from the cache, false otherwise.
    private fun isCacheAvailableSingle(basketId: String): Single<Boolean> {
        // Any error of the cache-only fetch counts as unavailable. The fetched order is discarded,
        // so buildCachedOrder reads it again.
        return orderDetailsRepo.fetchOrder(basketId, com.zalvovik.data.CachePolicy.CACHE_ONLY).map { true }.onErrorReturnItem(false)
    }

    private fun loadOrderDetails(basketId: String, synchOnly: Boolean): Single<Result> {
        // The order has to arrive first because its productId feeds both inner calls. The
        // canComment call must succeed, or the whole result fails, yet its value is not stored in
        // Result.
        val orderDetails: Single<Result> = orderDetailsRepo.fetchOrder(basketId, com.zalvovik.data.CachePolicy.CLOUD_ONLY)
                .flatMap { order ->
                    Single.zip(productsRepository.observeSearchResult(order.productId),
                            commentsApiService.canComment(order.productId).map { it.data.canComment },
                            BiFunction { product, isRated ->
                                Result(order, product.merchantInfo, product)
                            })
                }
        return if (synchOnly) {
            orderDetails
        } else {
            isCacheAvailableSingle(basketId).flatMap { cacheAvailable ->
                if (cacheAvailable) buildCachedOrder(basketId) else orderDetails
            }
        }
    }

    // Builds the result from cached data only; the product is not available here.
    private fun buildCachedOrder(basketId: String): Single<Result> {
        // A failed cached merchant lookup still yields the order with a null merchant. A failed
        // cached order fetch, however, still propagates as an error.
        return orderDetailsRepo.fetchOrder(basketId, com.zalvovik.data.CachePolicy.CACHE_ONLY).flatMap { order: OrderItem ->
            merchantRepository.fetchItem(order.merchantId, com.zalvovik.data.CachePolicy.CACHE_ONLY)
                    .map { merchantModel: MerchantModel -> Result(order, merchantModel, null) }
                    .onErrorReturn { Result(order, null, null) }
        }
    }

    /**
     * On the cached paths merchant and product may be null, so callers must handle both.
     */
    data class Result(val order: OrderItem,
                      val merchant: MerchantModel?,
                      val product: ProductModel?)
}
