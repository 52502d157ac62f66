/*
 * Posts a review through the comment API and then refreshes the order for the same basket. Photo
 * strings are cut down to a storage path and tags are turned into their API strings before the
 * request is built. The order update is subscribed only after the comment call completes, so a
 * failed comment skips the refresh and the error reaches the caller.
 */
package com.zalvovik.screen.reviews.add.factory

import com.zalvovik.data.cloud.api.CommentApi
import com.zalvovik.data.cloud.api.model.AddCommentParameters
import com.zalvovik.data.cloud.api.model.DislikeTagsPayload
import com.zalvovik.domain.repository.OrderRepository2
import com.zalvovik.screen.reviews.add.tags.ReviewTag
import io.reactivex.Completable

class CommentSubmitter(
    private val commentsApiService: CommentApi,
    private val ordersRepository: OrderRepository2
) {

    /**
     * Worked example: a photo "…/storage/ab/c.jpg/raw" is sent as "ab/c.jpg"; if a marker is
     * absent, that substring step keeps the whole string.
     */
    fun submitComment(
        basketId: String, entityId: String,
        review: String, rating: Int,
    photos: List<String>, tags: Set<ReviewTag>?,
    anonymous: Boolean?, firstName : String?, lastName: String?
    ) : Completable {

        // Only the storage path between "storage/" and "/raw" is sent
        val storedPhotos = photos.map { it.substringAfter("storage/" ).substringBefore("/raw" ) }
        // A null tag set gives a null payload, while an empty set gives an empty list.
        val tagPayloads = tags?.map { DislikeTagsPayload(it.apiValue) }

        // The third parameter is always sent as null; andThen chains updateOrder to run only after
        // addComment succeeds.
        return commentsApiService.addComment(AddCommentParameters(
            basketId, entityId, null, review, storedPhotos, rating, tagPayloads,
            anonymous,   firstName,  lastName
        )).andThen(ordersRepository.updateOrder(basketId))
    }
}
