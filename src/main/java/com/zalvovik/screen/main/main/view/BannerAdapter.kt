/*
 * Shows image banners as pages of a looping pager, inflating one layout per page and binding each
 * page's image and click to the banner at that position.
 */
package com.zalvovik.screen.main.main.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.domain.model.banner.LinkImageBanner
import com.zalvovik.utils.setResponsiveImage

/**
 * Passes the pager a copy of the list and turns looping on only when there are two or more
 * banners.
 */
class BannerAdapter(
  context: Context,
  banners: List<LinkImageBanner>
) : LoopingPagerAdapter<LinkImageBanner>(context, ArrayList(banners), banners.size > 1) {

  var onBannerClick: ((LinkImageBanner) -> Unit)? = null

  // inflates a page; `a` is the adapter's context
  override fun inflateView(viewType: Int, position: Int): View {
    return LayoutInflater
      .from(context)
      .inflate(R.layout.item_banner_category, null)
  }

  // binds a page; `b` is the adapter's item list
  override fun bindView(view: View, position: Int, viewType: Int) {
    val banner = itemList[position]
    // The callback is read at click time, so it may be set after binding; while null, a click does
    // nothing.
    view.setOnClickListener { onBannerClick?.invoke(banner) }
    view.findViewById<SimpleDraweeView>(R.id.banner).setResponsiveImage(banner.image)
  }

}
