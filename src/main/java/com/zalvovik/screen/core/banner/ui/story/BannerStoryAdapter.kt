/*
 * Adapter delegate that renders a StoryBannerUiModel as an image tile with a label and forwards
 * taps with the banner's action.
 */
package com.zalvovik.screen.core.banner.ui.story

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalvovik.R
import com.zalvovik.domain.model.banner.BannerAction
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.banner.model.StoryBannerUiModel
import com.zalvovik.utils.setResponsiveImageUrl

class BannerStoryAdapter(private val onItemClick: ((BannerAction, Int) -> Unit)? = null) : BaseAdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun canHandleItem(item: Any): Boolean = item is StoryBannerUiModel

    override fun onCreateViewHolder(context: Context, group: ViewGroup): RecyclerView.ViewHolder {
        return inflateViewHolder(context!!, group!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, context: Context) {
        bindItem(holder as BannerStoryViewHolder, item as StoryBannerUiModel, context!!)
    }

    fun inflateViewHolder(context: Context, parent: ViewGroup): BannerStoryViewHolder {
        return BannerStoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_banner_story, parent, false))
    }

    fun bindItem(holder: BannerStoryViewHolder, item: StoryBannerUiModel, context: Context) {
        holder.imageView.setResponsiveImageUrl(item.image)
        holder.labelView.text = item.label
        // A null colour leaves the label's current text colour in place; otherwise the int is used
        // as a packed ARGB colour.
        item.textHexColor?.let { holder.labelView.setTextColor(it) }
        // The position is read when tapped, not when bound, so it follows later moves; it can be
        // RecyclerView.NO_POSITION (-1) while a layout update is pending. Without a callback, taps
        // do nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item.action, holder.adapterPosition) }
    }
}
