/*
 * Retrofit declarations that fetch banner lists, either all of them or one listing's, each as a
 * single ResponseEnvelope emission.
 */
package com.zalvovik.data.cloud.api

import com.zalvovik.data.cloud.api.model.BannerDto
import com.zalvovik.data.cloud.api.model.ResponseEnvelope
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface BannerApi {

    /**
     * Both calls send these two headers with their literal fixed values.
     */
    @GET("v1/banner/all")
    @Headers("gender: value", "country: value")
    fun getBanners(): Single<ResponseEnvelope<List<BannerDto>>>

    @GET("v1/banner/listing/{listingId}")
    @Headers("gender: value", "country: value")
    fun getListingBanners(
        @Path("listingId") listingId: String,
    ): Single<ResponseEnvelope<List<BannerDto>>>
}
