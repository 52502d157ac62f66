/*
 * Holds the nested RecyclerView, looked up once at creation, that the slider adapter fills and
 * snaps.
 */
package com.zalvovik.screen.core.banner.ui.slider

import android.support.v7.widget.RecyclerView
import android.view.View

import com.zalvovik.R

class BannerSliderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val recyclerView: RecyclerView = itemView.findViewById(R.id.rvBanners)
}
