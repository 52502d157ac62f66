/*
 * Retrofit endpoints for merchant data, each returning an RxJava Single of a ResponseEnvelope, so
 * no request is sent until the Single is subscribed. Store listing and single-merchant lookups use
 * the v3 paths, the legacy merchant model uses v1, and the paged top-merchant list uses v2.
 */
package com.zalvovik.data.cloud.api

import com.zalvovik.data.cloud.api.model.ResponseEnvelope
import com.zalvovik.data.cloud.api.model.merchant.MerchantDto
import com.zalvovik.data.cloud.api.model.merchant.OldMerchantDto
import com.zalvovik.data.cloud.api.model.merchant.TopMerchantDto

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MerchantApi {

    /**
     * Kotlin fills the default "1" at the call site, and Retrofit sends whatever value arrives as
     * the offline query parameter.
     */
    @GET("v3/merchant")
    fun getOfflineStores(@Query("offline") offline: String = "1"): Single<ResponseEnvelope<List<MerchantDto>>>

    @GET("v3/merchant/{merchantId}")
    fun getMerchant(@Path("merchantId") merchantId: String): Single<ResponseEnvelope<MerchantDto>>

    @GET("v1/merchant/{merchantId}")
    fun getOldMerchant(@Path("merchantId") merchantId: String): Single<ResponseEnvelope<OldMerchantDto>>

    /**
     * The caller chooses the page, and perPage is 30 unless overridden.
     */
    @GET("v2/merchant/top")
    fun getTopMerchants(@Query("page") page: Int, @Query("perPage") perPage: Int = 30):
        Single<ResponseEnvelope<List<TopMerchantDto>>>

    companion object
}
