/*
 * Retrofit calls that return product feeds and light product lists: also-bought, recently viewed,
 * previews, similar items, and paged or gender-headed feeds. Three methods post to the same
 * v1/products/feeds path and differ only in body type and headers. The chosen method therefore
 * decides the payload shape, while all three decode a FeedItemListEnvelope.
 */
package com.zalvovik.data.cloud.api

import com.zalvovik.data.cloud.api.model.BannerProductDto
import com.zalvovik.data.cloud.api.model.FeedItemLightDto
import com.zalvovik.data.cloud.api.model.FeedItemListEnvelope
import com.zalvovik.data.cloud.api.model.FeedPaginationPayload
import com.zalvovik.data.cloud.api.model.FeedPostPayload
import com.zalvovik.data.cloud.api.model.GetProductPreviewsPayload
import com.zalvovik.data.cloud.api.model.ResponseEnvelope
import com.zalvovik.data.cloud.event.filter.FeedGenderBody
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedApi {

    @GET("v1/products/also-bought/{productId}")
    fun getAlsoBought(@Path("productId") productId: String): Single<ResponseEnvelope<List<FeedItemLightDto>>>

    @POST("v1/products/feeds")
    fun getFeeds(@Body body: FeedPaginationPayload): Single<FeedItemListEnvelope>

    @POST("v1/products/feeds")
    fun postFeeds(@Body body: FeedPostPayload): Single<FeedItemListEnvelope>

    /**
     * page defaults to null and is then omitted, so a call without it sends only fuser.
     */
    @GET("v1/products/recently")
    fun getRecentProducts(
        @Query("fuser") fuser: String,
        @Query("page") page: Int? = null,
    ): Single<ResponseEnvelope<List<FeedItemLightDto>>>

    @POST("v1/products/sheet")
    fun getProductPreviews(@Body body: GetProductPreviewsPayload): Single<ResponseEnvelope<List<BannerProductDto>>>

    @POST("v1/products/feeds/similar")
    fun getSimilarFeeds(@Body body: FeedPostPayload): Single<FeedItemListEnvelope>

    /**
     * Adds a fixed gender header with a literal value to a request on the shared feeds path.
     */
    @Headers("gender: value")
    @POST("v1/products/feeds")
    fun getFeedsByGender(@Body body: FeedGenderBody): Single<FeedItemListEnvelope>
}
