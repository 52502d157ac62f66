/*
 * Copies one Review onto its ReviewView. It uses the title as the avatar URL and the subtitle as
 * the country flag. The date is printed as a two-digit day and full month name in the supported
 * locale, e.g. the 5th of March as "05 March" in English.
 */
package com.zalvovik.screen.widget.review

import android.support.v7.widget.RecyclerView
import com.zalvovik.screen.core.getSupportedLocale
import com.zalvovik.screen.reviews.Review
import org.joda.time.format.DateTimeFormat

class ReviewsViewHolder(private val reviewView: ReviewView) : RecyclerView.ViewHolder(reviewView) {

    fun bind(item: Review) {
        reviewView.setAvatar(item.title)
        reviewView.setComment(item.comment)
        reviewView.setDate(DateTimeFormat.forPattern("dd MMMM").withLocale(getSupportedLocale()).print(item.date))
        reviewView.setName(item.name)
        reviewView.setImages(item.images)
        reviewView.setRating(item.rating.toFloat())
        reviewView.setCountryFlag(item.subtitle)
    }
}
