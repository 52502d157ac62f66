/*
 * Shows category image banners. It accepts only CategoryImageBannerUiModel items, inflates
 * item_banner_category into a BannerCategoryViewHolder, and on bind passes the item's image to
 * setResponsiveImage.
 */
package com.zalvovik.screen.core.banner.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.banner.model.CategoryImageBannerUiModel
import com.zalvovik.utils.setResponsiveImage

class BannerCategoryAdapter : BaseAdapterDelegate<CategoryImageBannerUiModel, BannerCategoryViewHolder>() {

    override fun canHandleItem(item: Any) = item is CategoryImageBannerUiModel

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BannerCategoryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_banner_category, parent, false)
        return BannerCategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerCategoryViewHolder, item: CategoryImageBannerUiModel, context: Context) {
        // No click listener is set here, so unlike the announcement banner, tapping this banner
        // triggers nothing from this adapter.
        holder.banner.setResponsiveImage(item.image)
    }
}
