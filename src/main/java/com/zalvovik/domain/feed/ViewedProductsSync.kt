/*
 * Sends the locally recorded viewed feed products to the cloud API as one scrolled-products
 * payload, copying each item's listing, bucket, product and price fields.
 */
package com.zalvovik.domain.feed

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.model.ScrolledProductsPayload
import com.zalvovik.data.cloud.api.model.ScrolledProductsPayloadItem
import com.zalvovik.domain.repository.ViewedProduct
import com.zalvovik.domain.repository.ViewedProductRepository
import io.reactivex.Completable

class ViewedProductsSync(
    private val apiService: CloudApi,
    private val viewedFeedProductsRepository: ViewedProductRepository,
) {

    fun sync(): Completable {
        // The list is read when sync is called, not when the returned Completable is subscribed.
        val viewedFeedProducts: List<ViewedProduct> = viewedFeedProductsRepository.getItems()

        // Exit if nothing to sync
        if (viewedFeedProducts.isEmpty()) {
            return Completable.complete()
        }

        val payloadProductsList = viewedFeedProducts.map {
            ScrolledProductsPayloadItem(
                listingId = it.listingId,
                bucketId = it.bucketId,
                productId = it.productId,
                price = it.price,
                shippingPrice = it.shippingPrice,
                priceInPoints = it.priceInPoints
            )
        }

        // On failure, the list read at the start is written back with setItems so a later sync can
        // send it again; the error still reaches the subscriber.
        return apiService.sendScrolledProducts(ScrolledProductsPayload(payloadProductsList))
            .doOnError {
                // Store the products again when sending fails
                viewedFeedProductsRepository.setItems(viewedFeedProducts)
            }
    }
}
