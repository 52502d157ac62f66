/*
 * Displays one review: name, avatar or a fallback image, comment, date, star rating, country flag
 * and a list of attached images. Init inflates the layout, binds the views and hides the image
 * list and comment. Callers then fill the view through the setters, and setComment and setImages
 * make those hidden parts visible. ReviewsViewHolder calls these setters for each bound review.
 */
package com.zalvovik.screen.widget.review

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.product.clicks.roundPriceToQuarter
import com.zalvovik.utils.setImageUri

class ReviewView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    companion object {
        const val NO_OPACITY = 1.0f
    }

    @BindView(R.id.review_name)
    lateinit var tvName: TextView

    @BindView(R.id.review_avatar)
    lateinit var avatar: SimpleDraweeView

    @BindView(R.id.review_default_avatar)
    lateinit var defaultAvatar: ImageView

    @BindView(R.id.review_comment)
    lateinit var tvComment: TextView

    @BindView(R.id.review_date)
    lateinit var tvDate: TextView

    @BindView(R.id.ratingBar)
    lateinit var ratingBar: RatingBar

    @BindView(R.id.review_recycler)
    lateinit var recycler: RecyclerView

    @BindView(R.id.review_user_country)
    lateinit var ivFlag: SimpleDraweeView

    init {
        View.inflate(context, R.layout.view_review, this)
        ButterKnife.bind(this)
        recycler.visibility = View.GONE
        tvComment.visibility = View.GONE
    }

    fun setDate(date: String) {
        tvDate.text = date
    }

    fun setName(name: String) {
        tvName.text = name
    }

    fun setComment(comment: String) {
        tvComment.visibility = View.VISIBLE
        tvComment.text = comment
    }

    // A null or blank URL hides the avatar while keeping its space, because it is INVISIBLE rather
    // than GONE, and shows the default image. Otherwise the default image is removed from layout
    // and the URL is loaded at full alpha.
    fun setAvatar(avatarUrl: String?) {
        if (avatarUrl.isNullOrBlank()) {
            avatar.visibility = View.INVISIBLE
            defaultAvatar.setVisible()
        } else {
            avatar.visibility = View.VISIBLE
            avatar.alpha = NO_OPACITY
            defaultAvatar.visibility = View.GONE
            avatar.setImageUri(avatarUrl)
        }
    }

    fun setRating(rating: Float) {
        ratingBar.rating = rating.roundPriceToQuarter()
    }

    fun setImages(images: List<String>) {
        // A new adapter is created on every call, so earlier images are replaced rather than
        // merged.
        val adapter = ReviewImagesAdapter()
        adapter.images = images
        recycler.setVisible()
        recycler.adapter = adapter
    }

    fun setCountryFlag(countryCode: String?) {
        // The flag is hidden for a null or blank code, yet that code is still passed to
        // setImageUri as the image address.
        ivFlag.setVisible(!countryCode.isNullOrBlank())
        ivFlag.setImageUri(countryCode)
    }
}
