package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.wheel.GameItem
import com.zalvovik.domain.model.game.GameListItem
import io.reactivex.Single
interface NotificationRemoteSource   {

    /**
     * Notifications are paged. The game calls below take no parameters.
     */
    fun getNotifications(page: Int): Single<Paginator<FeedItem>>

    fun getGames(): Single<List<GameListItem>>

    fun getGameInfo(): Single<GameItem>

    fun getGameStatus(): Single<GameItem>

    fun getGameResult(): Single<GameItem>
}
