package com.zalvovik.domain.repository

import com.zalvovik.domain.model.WishlistModelItem
import com.zalvovik.domain.model.Paginator
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface SellerRepository {
    
    fun sync(): Completable
    
    /**
     * getPage takes displays before page while getList takes page before displays; named arguments
     * avoid swapping them.
     */
    fun getPage(
        displays: Int,
        page: Int,
        withCache: Boolean
    ): Single<Paginator<WishlistModelItem>>
    
    /**
     * A Maybe, so it can complete without emitting a string.
     */
    fun upload(url: String, isAnalysisRequired: Boolean): Maybe<String>
    
    fun clear(): Completable
    
    fun getItem(id: String, withCache: Boolean, bucket: String?): Single<WishlistModelItem>
    
    fun getList(
        page: Int,
        displays: Int,
        withCache: Boolean
    ): Single<List<WishlistModelItem>>
    
    fun observeCount(): Observable<Int>
    
    fun delete(id: String): Completable
}
