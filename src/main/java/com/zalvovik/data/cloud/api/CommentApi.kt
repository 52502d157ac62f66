/*
 * Retrofit calls for product comments: reading one page of comments, asking whether a comment may
 * be added for a product, and posting a new comment.
 */
package com.zalvovik.data.cloud.api

import com.zalvovik.data.cloud.api.model.AddCommentParameters
import com.zalvovik.data.cloud.api.model.DataComment
import com.zalvovik.data.cloud.api.model.ResponseEnvelope
import com.zalvovik.data.cloud.event.CommentPermission
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentApi {

    /**
     * The {id} placeholder takes the product id, and page is required on every call.
     */
    @GET("v2/comment/{id}")
    fun getComments(
        @Path("id") productId: String,
        @Query("page") page: Int,
    ): Single<ResponseEnvelope<List<DataComment>>>

    @GET("v1/comment/can-comment")
    fun canComment(
        @Query("productId") productId: String,
    ): Single<ResponseEnvelope<CommentPermission>>

    @POST("v2/comment")
    fun addComment(@Body body: AddCommentParameters): Completable
}
