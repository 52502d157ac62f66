/*
 * Declares remote calls for a page of feed items by page number and for the wheel game. The game
 * calls cover its prizes, the active game, rolling and starting, each of the last three returning
 * a GameItem.
 */
package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.wheel.GameItem
import com.zalvovik.domain.model.wheel.WheelPrize
import io.reactivex.Single
interface NotificationRemoteSource   {

    fun getFeeds(page: Int): Single<Paginator<FeedItem>>

    fun getPrizes(): Single<List<WheelPrize>>

    fun getActiveGame(): Single<GameItem>

    fun rollGame(): Single<GameItem>

    fun startListingGame(): Single<GameItem>
}
