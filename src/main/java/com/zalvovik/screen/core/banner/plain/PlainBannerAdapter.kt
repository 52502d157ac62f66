/*
 * Renders the loading state of the product-slider timer banner. It claims
 * ProductSliderTimerPlaceholderBannerUiModel items and inflates the same layout and
 * BannerTimerHolder that TimerBannerAdapter uses. On bind it shows only the title and a progress
 * bar. The delegate framework checks canHandleItem, then calls onCreateViewHolder and
 * onBindViewHolder, which cast to the concrete types and forward to createHolder and bindItem.
 */
package com.zalvovik.screen.core.banner.plain

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalvovik.R
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.banner.model.ProductSliderTimerPlaceholderBannerUiModel
import com.zalvovik.screen.core.banner.timer.BannerTimerHolder
import com.zalvovik.screen.core.view.hide
import com.zalvovik.screen.core.view.setVisible

internal class PlainBannerAdapter : BaseAdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun canHandleItem(item: Any): Boolean = item is ProductSliderTimerPlaceholderBannerUiModel

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: Any,
        context: Context
    ) = bindItem(
        holder = viewHolder as BannerTimerHolder,
        item = item as ProductSliderTimerPlaceholderBannerUiModel,
        context = context
    )

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): RecyclerView.ViewHolder = createHolder(context, parent)

    fun createHolder(
        context: Context,
        parent: ViewGroup
    ): BannerTimerHolder = LayoutInflater.from(context)
        .inflate(R.layout.item_banner_product_slider_timer, parent, false)
        .let(::BannerTimerHolder)

    fun bindItem(
        holder: BannerTimerHolder,
        item: ProductSliderTimerPlaceholderBannerUiModel,
        context: Context
    ) {
        holder.title.text = item.title
        // INVISIBLE rather than hidden, so the product list keeps taking up its layout space while
        // the progress bar shows.
        holder.productList.visibility = View.INVISIBLE
        holder.progressBar.setVisible()
        // These are hidden explicitly because TimerBannerAdapter.bindItem makes the same holder
        // views visible.
        holder.minutes.hide()
        holder.seconds.hide()
        holder.colon.hide()
    }
}
