/*
 * Retrofit calls for loyalty bonuses: the user's bonuses and their history, the list of
 * operations, loot-box finding and an app-open call. findLootBox reports only success or failure,
 * while openApp exposes the raw Response.
 */
package com.zalvovik.data.cloud.api

import com.zalvovik.data.cloud.api.model.BonusHistoryDto
import com.zalvovik.data.cloud.api.model.LootboxBonusBody
import com.zalvovik.data.cloud.api.model.LoyaltyOperationDto
import com.zalvovik.data.cloud.api.model.LoyaltyUserBonusesDto
import com.zalvovik.data.cloud.api.model.ResponseEnvelope
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LoyaltyApi {

    @POST("v1/bonuses/users/{userId}/find_loot_box")
    fun findLootBox(
        @Path("userId") userId: String,
        @Body body: LootboxBonusBody,
    ): Completable

    @GET("v1/bonuses/users")
    fun getLoyaltyBonuses(): Single<ResponseEnvelope<LoyaltyUserBonusesDto>>

    /**
     * status is required, so each call asks for history matching one status value.
     */
    @GET("v1/bonuses/users/{fuser}/operations/history")
    fun getBonusHistory(
        @Path("fuser") fuser: String,
        @Query("status") status: String,
    ): Single<ResponseEnvelope<BonusHistoryDto>>

    /**
     * Wrapped in Response, so the Single succeeds on any status code and the caller reads it.
     */
    @POST("v1/bonuses/users/openApp")
    fun openApp(): Single<Response<Unit>>

    @GET("v2/bonuses/operations")
    fun getLoyaltyOperations(): Single<ResponseEnvelope<List<LoyaltyOperationDto>>>
}
