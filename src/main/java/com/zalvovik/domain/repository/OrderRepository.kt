/*
 * Declares paged loading of orders as FeedItem pages, plus a GameItem summary that can be fetched,
 * observed, refreshed and marked read.
 */
package com.zalvovik.domain.repository

import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.wheel.GameItem
import io.reactivex.Completable
import io.reactivex.Single

interface OrderRepository {

    fun getOrders(page: Int): Single<Paginator<FeedItem>>

    fun getSummary(): Single<GameItem>

    fun clearHistory(): Completable

    fun refresh(): Completable

    fun observeSummary(): Single<GameItem>

    fun markRead(): Completable
}
