/*
 * Adapter delegate that shows a ProductSliderPlaceholderBannerUiModel as a loading version of the
 * product slider. It reuses the slider layout and BannerProductListHolder, sets the title, shows
 * the loader and hides the list.
 */
package com.zalvovik.screen.core.feed.banner.text

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.banner.model.ProductSliderPlaceholderBannerUiModel
import com.zalvovik.screen.core.feed.banner.product.BannerProductListHolder
import com.zalvovik.screen.core.view.ViewUtils.show

class BannerTextDelegate : BaseAdapterDelegate<Any, RecyclerView.ViewHolder>() {
    override fun canHandleItem(item: Any): Boolean {
        return item is ProductSliderPlaceholderBannerUiModel
    }

    override fun onCreateViewHolder(context: Context, group: ViewGroup): RecyclerView.ViewHolder {
        return createHolder(context, group)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, context: Context) {
        // The casts assume that canHandleItem routed only placeholder items here and that the
        // holder came from createHolder.
        bindHolder(holder as BannerProductListHolder, item as ProductSliderPlaceholderBannerUiModel, context)
    }

    fun createHolder(context: Context, parent: ViewGroup): BannerProductListHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_banner_product_slider, parent, false)

        return BannerProductListHolder(view)
    }

    fun bindHolder(holder: BannerProductListHolder, item: ProductSliderPlaceholderBannerUiModel, context: Context) {
        holder.title.text = item.title

        show(holder.progressBar)

        // INVISIBLE rather than GONE keeps the list's space in the layout, so the row does not
        // collapse while loading. BannerProductListDelegate calls show on the list when it binds
        // real data.
        holder.productList.visibility = View.INVISIBLE
    }
}
