/*
 * Turns an API comment into a Review for the reviews screen. Every attached image is passed
 * through the injected UrlMapper with size 400.
 */
package com.zalvovik.data.mapper.comment

import com.zalvovik.data.cloud.api.model.DataComment
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.data.mapper.UrlMapper
import com.zalvovik.screen.reviews.Review

class CommentMapper(private val imageMapper: UrlMapper) : Mapper<DataComment, Review>() {

    /**
     * subtitle (the merchant logo) is null when the comment has no flag.
     */
    override fun map(item: DataComment) = with(item) {
        // name takes the user's first name, and title takes the user's avatar URL.
        Review(
            images = images.map {
                // Each image's urlOrigin has its size placeholders filled with 400.
                imageMapper.replaceSizePlaceholders(
                    sourceUrl = it.urlOrigin,
                    size = 400
                )
            },
            date = createdAt,
            rating = rating,
            name = user.firstName,
            comment = body,
            title = user.avatarUrl,
            subtitle = flag?.urlOrigin
        )
    }

    companion object
}
