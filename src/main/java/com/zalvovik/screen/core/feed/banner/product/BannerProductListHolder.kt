/*
 * Holds the views of the product slider row: the nested product list, the block title and its
 * loader. BannerProductListDelegate and BannerTextDelegate both bind it and toggle the list and
 * the loader.
 */
package com.zalvovik.screen.core.feed.banner.product

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.zalvovik.R

class BannerProductListHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     *  RecyclerView для продуктов
     * @see [BannerProductDelegate]
     */
    val productList: RecyclerView = view.findViewById(R.id.rvBanners)
    /**
     * Заголовок блока.
     */
    val title: TextView = view.findViewById(R.id.tvBannerTitle)
    /**
     * Лоадер для списка
     */
    val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
}
