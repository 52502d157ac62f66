/*
 * Fetches wheel prizes, game states and a paged feed from WheelApi and maps them into domain
 * models. Every call subscribes on the IO scheduler, so requests run off the caller's thread. Each
 * call unwraps the envelope's data before mapping. Rolling, fetching the active game and listing
 * games each map a single game item with the same mapper.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.data.cloud.api.WheelApi
import com.zalvovik.data.cloud.api.model.PaginatorDto
import com.zalvovik.data.cloud.sources.NotificationRemoteSource
import com.zalvovik.data.mapper.store.FeedItemLightMapper
import com.zalvovik.data.auth.logout.WheelGameMapper
import com.zalvovik.data.auth.logout.WheelPrizeMapper
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.wheel.GameItem
import com.zalvovik.domain.model.wheel.WheelPrize
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class WheelGameRepository(
    private val apiService: WheelApi,
    private val gameMapper: WheelGameMapper,
    private val prizeMapper: WheelPrizeMapper,
    private val feedMapper: FeedItemLightMapper
) : NotificationRemoteSource {

    /**
     * Each prize in the envelope's data is mapped one at a time, keeping the server's order.
     */
    override fun getPrizes(): Single<List<WheelPrize>> {
        return apiService
            .getWheelPrizes()
            .subscribeOn(Schedulers.io())
            .map { responseEnvelope -> responseEnvelope.data.map { prizeMapper.map(it) } }
    }

    override fun getActiveGame(): Single<GameItem> {
        return apiService
            .getActiveWheel()
            .subscribeOn(Schedulers.io())
            .map { gameMapper.map(it.data) }
    }

    override fun rollGame(): Single<GameItem> {
        return apiService
            .rollWheel()
            .subscribeOn(Schedulers.io())
            .map { gameMapper.map(it.data) }
    }

    override fun startListingGame(): Single<GameItem> {
        return apiService
            .listWheelGames()
            .subscribeOn(Schedulers.io())
            .map { gameMapper.map(it.data) }
    }

    override fun getFeeds(page: Int): Single<Paginator<FeedItem>> {
        return apiService
            .getFeeds(page)
            .subscribeOn(Schedulers.io())
            .map {
                // A response without a paginator falls back to PaginatorDto.EMPTY, so the paging
                // fields are never read from null.
                val pagination = it.paginator ?: PaginatorDto.EMPTY
                val data: List<FeedItem> = it.data.map(feedMapper::map)
                // The positional order is items, totalCount, totalPages, currentPage, step.
                return@map Paginator(
                    data,
                    pagination.totalCount,
                    pagination.totalPages,
                    pagination.currentPage,
                    pagination.step
                )
            }
    }
}
