package com.zalvovik.domain.repository

import com.zalvovik.domain.model.banner.ProductSearchRequest
import com.zalvovik.domain.model.banner.ProductSearchResult
import io.reactivex.Observable
import io.reactivex.Single

interface ProductSearchRepository {
    /**
     * Both take the same request; this one emits once, while observeProducts can emit repeatedly.
     */
    fun searchProducts(request: ProductSearchRequest): Single<List<ProductSearchResult>>
    fun observeProducts(request: ProductSearchRequest): Observable<List<ProductSearchResult>>
}
