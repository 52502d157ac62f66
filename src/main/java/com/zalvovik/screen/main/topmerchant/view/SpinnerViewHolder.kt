/*
 * Holds the loading spinner row; its layout has no per-item data.
 */
package com.zalvovik.screen.main.topmerchant.view

import android.support.v7.widget.RecyclerView
import android.view.View

class SpinnerViewHolder(view : View) : RecyclerView.ViewHolder(view) {
    fun bind() {
        /* nothing to bind */
    }
}
