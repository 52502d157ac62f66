/*
 * Fills one reusable price card from a feed item. It shows a discount label and the price text,
 * with the pre-discount price passed along for strikethrough. It also sizes a square image from
 * the screen width and shows badges only when no future deal end is set. Views are looked up once
 * at construction and reused across bind calls, so each bind sets visibility in both branches to
 * clear a previous item's state. The color variant fixed at construction restyles the discount
 * label and the badge background last, on every bind.
 */
package com.zalvovik.screen.main.page

import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.domain.model.common.Color2
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.screen.core.view.hide
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.widget.BadgeView
import com.zalvovik.screen.widget.DealOfTheHourView
import com.zalvovik.utils.AppUtils
import com.zalvovik.utils.setImageUri

class PriceItemViewHolder(
    view: View,
    private val pricesVariant: Color2
) : RecyclerView.ViewHolder(view) {

    private val priceView: TextView = itemView.findViewById(R.id.tvPrice)
    private val dealOfTheHourView: DealOfTheHourView = itemView.findViewById(R.id.dealOfHourView)
    private val imageView: SimpleDraweeView = itemView.findViewById(R.id.image)
    private val discountView: TextView = itemView.findViewById(R.id.discountTextView)
    private val badgeView: BadgeView = itemView.findViewById(R.id.badge)


    /**
     * oldLocalPrice stays null when the discount is zero or withoutDiscountPrice is null, and
     * applyStrikethrough then receives null as its first argument.
     */
    fun bind(item: FeedItem, userCountryLanguageCode: String) {
        var oldLocalPrice: String? = null
        // Any nonzero discount, including a negative one, shows the label.
        if (item.discount != 0) {
            discountView.visibility = View.VISIBLE
            discountView.text = discountView.context.getString(
                R.string.discount_minus_percent, item.discount
            )
            item.withoutDiscountPrice?.also {
                oldLocalPrice = AppUtils.formatLocalPrice(it, userCountryLanguageCode)
            }
        } else {
            discountView.visibility = View.GONE
        }
        val newLocalPrice = item.priceLocal.let { AppUtils.formatLocalPrice(it, userCountryLanguageCode) }
        val priceText = AppUtils.applyStrikethrough(oldLocalPrice, newLocalPrice)
        priceView.setText(priceText, TextView.BufferType.SPANNABLE)

        // Square image: half of the screen width minus 24dp and 2dp of spacing
        val size = (AppUtils.getScreenWidth(imageView.context) - AppUtils.dpToPx(imageView.context, 24) - AppUtils.dpToPx(imageView.context, 2)) / 2
        // With a 1080px screen and dpToPx returning 72 and 6, size is (1080 - 72 - 6) / 2 = 501px;
        // integer division drops an odd remainder.
        imageView.layoutParams.width = size
        imageView.layoutParams.height = size

        imageView.setImageUri(item.imageUrl)

        // The end date must be set before dealEndInFuture is asked, since the check below reads
        // the state this call leaves.
        dealOfTheHourView.setDealEndDate(item.dealEndDate)
        // Badges appear only when the deal does not end in the future and the list is non-empty;
        // every other case hides them.
        if (!dealOfTheHourView.dealEndInFuture() && item.badges.isNotEmpty()) {
            badgeView.bind(item.badges)
            badgeView.setVisible()
        } else {
            badgeView.hide()
        }

        applyVariantStyle(pricesVariant)
    }

    /**
     * Returns without restyling when resources are null; variants other than Pink, Yellow and Red
     * leave the current background and text color untouched.
     */
    private fun applyVariantStyle(pricesVariant: Color2) {
        val resources = itemView.resources ?: return
        when (pricesVariant) {
            Color2.Pink -> {
                discountView.setBackgroundResource(R.drawable.rectangle_rounded_some_pink)
                discountView.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                badgeView.setBackgroundResource(R.drawable.rectangle_rounded_top_right)
            }
            Color2.Yellow -> {
                discountView.setBackgroundResource(R.drawable.rectangle_rounded_some)
                discountView.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
                badgeView.setBackgroundResource(R.drawable.rectangle_rounded_top_right)
            }
            Color2.Red -> {
                discountView.setBackgroundResource(R.drawable.rectangle_rounded_some_red)
                discountView.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                badgeView.setBackgroundResource(R.drawable.rectangle_rounded_top_right_bright_red)
            }
            else -> {
                // no special style
            }
        }
    }
}
