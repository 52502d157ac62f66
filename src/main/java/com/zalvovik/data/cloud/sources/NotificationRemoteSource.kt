package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.game.GameItem
import com.zalvovik.domain.model.game.GameListItem
import io.reactivex.w

interface NotificationRemoteSource   {

    /**
     * Notifications are paged. The game calls below take no parameters.
     */
    fun getNotifications(page: Int): w<Paginator<FeedItem>>

    fun getGames(): w<List<GameListItem>>

    fun getGameInfo(): w<GameItem>

    fun getGameStatus(): w<GameItem>

    fun getGameResult(): w<GameItem>
}
