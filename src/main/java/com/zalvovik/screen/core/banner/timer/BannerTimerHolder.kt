/*
 * Holds the views of a banner row that has a product list, a title, a loader and a minutes:seconds
 * timer with a badge. Each view is looked up by id once, when the holder is created.
 */
package com.zalvovik.screen.core.banner.timer

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.zalvovik.R
import io.reactivex.disposables.Disposable

class BannerTimerHolder(view: View): RecyclerView.ViewHolder(view) {
    /**
     *  RecyclerView для продуктов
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

    /**
     * Minutes and seconds are separate views with a colon view between them, so each part of the
     * timer can be set on its own.
     */
    val minutes: TextView = view.findViewById(R.id.tvTimerMinutes)
    val seconds: TextView = view.findViewById(R.id.tvTimerSeconds)
    val colon: TextView = view.findViewById(R.id.tvTimerColon)
    val badge: TextView = view.findViewById(R.id.tvBadge)

    /**
     * Starts as null and is kept on the holder itself. The holder never disposes it, so whatever
     * sets it must dispose it.
     */
    var timerSubscription: Disposable? = null
}
