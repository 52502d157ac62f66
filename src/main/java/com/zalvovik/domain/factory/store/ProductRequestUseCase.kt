/*
 * Loads a product either by its product id or by EAN and country code, then saves it as a search
 * before passing it on. The product id path is taken whenever the id has text. The EAN path needs
 * both values.
 */
package com.zalvovik.domain.factory.store

import timber.log.Timber
import com.zalvovik.data.cloud.event.ProductRequestParams
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.repository.SearchRepository2
import com.zalvovik.utils.hasText
import io.reactivex.Single

class ProductRequestUseCase(
    private val productsRepository: SearchRepository2
) {
    fun requestProduct(params: ProductRequestParams): Single<ProductModel> {
        val getProductRequest: Single<ProductModel> = if (params.productId.hasText()) {
            productsRepository.observeProductDetails(
                params.productId!!,
                params.sku,
                params.merchantId
            )
        } else {
            val ean = params.ean
            val countryCode = params.countryCode
            // error() throws IllegalStateException while the Single is still being built, so the
            // caller gets an exception rather than a failed Single.
            if (ean == null || countryCode == null) {
                error("Invalid input parameters")
            }
            // After the null check, ean and countryCode are smart-cast to non-null.
            productsRepository.observeProduct(ean, countryCode)
        }

        // Saving the search is secondary: a failed save goes to Timber.e and the loaded product is
        // still emitted.
        return getProductRequest.flatMap {
            // toSingleDefault emits the loaded product once the save completes, so the chain keeps
            // the product rather than the save's result.
            productsRepository
                .saveSearch(it)
                .toSingleDefault(it)
                .onErrorReturn { err ->
                    Timber.e(err)
                    it
                }
        }
    }
}
