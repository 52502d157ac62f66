/*
 * Adapter delegate that shows a SliderBannerUiModel as one row holding its own RecyclerView of
 * story banners, snapping page by page. Each bind builds a fresh inner adapter from the item's
 * banners and passes the same click callback down, so clicks report the story's action and its
 * position inside the inner list.
 */
package com.zalvovik.screen.core.banner.ui.slider

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.PagerSnapHelper
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalvovik.R
import com.zalvovik.domain.model.banner.BannerAction
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.banner.model.SliderBannerUiModel
import com.zalvovik.screen.core.banner.ui.story.BannerStoryAdapter
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.positioner.ListPositioner

class BannerSliderAdapter(private val onItemClick: ((BannerAction, Int) -> Unit)? = null) : BaseAdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun canHandleItem(item: Any): Boolean = item is SliderBannerUiModel

    override fun onCreateViewHolder(context: Context, group: ViewGroup): RecyclerView.ViewHolder {
        return inflateViewHolder(context!!, group!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, context: Context) {
        bindItem(holder as BannerSliderViewHolder, item as SliderBannerUiModel, context!!)
    }

    fun inflateViewHolder(context: Context, parent: ViewGroup): BannerSliderViewHolder {
        val viewHolder = BannerSliderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_banner_slider, parent, false))
        with(viewHolder) {
            // Attached here, once per holder, because PagerSnapHelper throws if attached to a
            // RecyclerView that already has a fling listener; rebinding must not repeat it.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)
        }
        return viewHolder
    }

    fun bindItem(holder: BannerSliderViewHolder, item: SliderBannerUiModel, context: Context) {
        // Only BannerStoryAdapter is registered, so only StoryBannerUiModel entries among the
        // banners match a delegate.
        val delegatesManager = DelegatesManager().addDelegate(BannerStoryAdapter(onItemClick))
        val adapter = DelegateListAdapter<Any>(delegatesManager)
        adapter.setItems(ListPositioner(item.banners))
        holder.recyclerView.adapter = adapter
    }
}
