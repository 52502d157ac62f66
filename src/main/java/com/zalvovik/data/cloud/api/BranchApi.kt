/*
 * Retrofit call that looks up link info for a URL, sending the URL and branch key as query
 * parameters.
 */
package com.zalvovik.data.cloud.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface BranchApi {

    @GET("v1/url")
    fun getBranchLinkInfo(@Query("url") url: String, @Query("branch_key") branchKey: String): Single<BranchLinkInfoDto>
}
