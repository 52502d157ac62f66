/*
 * Retrofit endpoints for the wheel game: listing, prizes, product feed, the active wheel and a
 * roll. Each call returns a Single of a ResponseEnvelope and runs on subscription. Listing and
 * rolling are POST requests that send no body.
 */
package com.zalvovik.data.cloud.api

import com.zalvovik.data.cloud.api.model.FeedItemLightDto
import com.zalvovik.data.cloud.api.model.ResponseEnvelope
import com.zalvovik.data.cloud.api.model.wheel.WheelGameDto
import com.zalvovik.data.cloud.api.model.wheel.WheelPrizeDto

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WheelApi {

    /**
     * POST with no body, so only the path and the headers added by interceptors reach the server.
     */
    @POST("v1/wof/listing")
    fun listWheelGames(): Single<ResponseEnvelope<WheelGameDto>>

    @GET("v1/wof/prizes")
    fun getWheelPrizes(): Single<ResponseEnvelope<List<WheelPrizeDto>>>

    /**
     * With no arguments this sends page 0, perPage 50 and a single comma-separated attributes
     * value.
     */
    @GET("v1/wof/products")
    fun getFeeds(
        @Query("page") page: Int = 0,
        @Query("attributes") attributes: String = "title,priceLocal,image,discount,msrpLocal",
        @Query("perPage") perPage: Int = 50
    ): Single<ResponseEnvelope<List<FeedItemLightDto>>>

    @GET("v1/wof/active")
    fun getActiveWheel(): Single<ResponseEnvelope<WheelGameDto>>

    @POST("v1/wof/roll")
    fun rollWheel(): Single<ResponseEnvelope<WheelGameDto>>
}
