/*
 * Shows announcement image banners in a list. It accepts only AnnouncementImageBannerUiModel items
 * and inflates item_announcement_image into an AnnouncementImageViewHolder. On bind it hands the
 * item's image to setResponsiveImage and routes card clicks to onClick with the item's action.
 */
package com.zalvovik.screen.core.announcement.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.domain.model.banner.BannerAction
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.banner.model.AnnouncementImageBannerUiModel
import com.zalvovik.utils.setResponsiveImage

class AnnouncementImageAdapter(private val onClick: (BannerAction) -> Unit) :
        BaseAdapterDelegate<AnnouncementImageBannerUiModel, AnnouncementImageViewHolder>() {

    override fun canHandleItem(item: Any) = item is AnnouncementImageBannerUiModel

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): AnnouncementImageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_announcement_image, parent, false)
        return AnnouncementImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: AnnouncementImageViewHolder, item: AnnouncementImageBannerUiModel, context: Context) {
        holder.bannerImage.setResponsiveImage(item.image)
        // The listener is replaced on every bind, so a recycled holder reports the action of the
        // item it now shows, not an earlier one.
        holder.cardView.setOnClickListener { onClick(item.action) }
    }
}
