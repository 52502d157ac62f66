/*
 * Adapter delegate that claims ImageBannerUiModel items, inflates a holder from the given layout
 * and binds the banner image and a click handler. The generic overrides cast to the concrete
 * holder and model types, so they rely on canHandleItem having routed only matching items here.
 * Clicks pass the banner action and a row number to the optional callback.
 */
package com.zalvovik.screen.core.feed.banner.image

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.domain.model.banner.BannerAction
import com.zalvovik.domain.model.banner.FeedBannerPlace
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.banner.model.ImageBannerUiModel
import com.zalvovik.utils.setResponsiveImage

class BannerImageDelegate(
    private val onItemClick: ((BannerAction, Int) -> Unit)? = null,
    private val layoutRes: Int = R.layout.item_banner_image
) : BaseAdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, context: Context) {
        // These are unchecked casts: a holder or item from another delegate would throw
        // ClassCastException here.
        bindHolder(holder as BannerImageHolder, item as ImageBannerUiModel, context)
    }

    override fun onCreateViewHolder(context: Context, group: ViewGroup): RecyclerView.ViewHolder {
        return createHolder(context, group)
    }

    override fun canHandleItem(item: Any): Boolean {
        return item is ImageBannerUiModel
    }

    fun createHolder(context: Context, parent: ViewGroup): BannerImageHolder {
        // With attachToRoot set to false, RecyclerView attaches the view itself, while the layout
        // params still come from the parent.
        val view = LayoutInflater.from(context).inflate(layoutRes, parent, false)
        return BannerImageHolder(view)
    }

    fun bindHolder(holder: BannerImageHolder, item: ImageBannerUiModel, context: Context) {
        holder.image.setResponsiveImage(item.image)
        // Each bind sets a new listener that replaces the old one, so a recycled holder never
        // fires for its previous item.
        holder.itemView.setOnClickListener {
            // A FeedBannerPlace supplies its row number, so a banner in feed row 3 calls
            // onItemClick(action, 3); any other place reports 0. With no callback, the click does
            // nothing.
            when (val place = item.place) {
                is FeedBannerPlace -> {
                    onItemClick?.invoke(item.action, place.feedRowNumber)
                }
                else -> onItemClick?.invoke(item.action, 0)
            }
        }
    }
}
