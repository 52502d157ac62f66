package com.zalvovik.data.mapper.comment

import com.zalvovik.data.cloud.api.model.DataComment
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.data.mapper.UrlMapper
import com.zalvovik.screen.reviews.Review

class CommentMapper(private val imageMapper: UrlMapper) : Mapper<DataComment, Review>() {

    /**
     * merchantLogoUrl is null when the comment has no flag.
     */
    override fun map(item: DataComment) = with(item) {
        Review(
            images = images.map {
                // Review images are requested at width 400 from the original URL template.
                imageMapper.replaceSizePlaceholders(
                    urlTemplate = it.urlOrigin,
                    width = 400
                )
            },
            createdAt = createdAt,
            rating = rating,
            firstName = user.firstName,
            body = body,
            avatarUrl = user.avatarUrl,
            merchantLogoUrl = flag?.urlOrigin
        )
    }

    companion object
}
