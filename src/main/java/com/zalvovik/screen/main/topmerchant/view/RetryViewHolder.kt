/*
 * Holds the retry row shown after the last merchant. Its button is looked up once at construction,
 * and bind attaches the given callback to it.
 */
package com.zalvovik.screen.main.topmerchant.view

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button

import butterknife.ButterKnife

import com.zalvovik.R

class RetryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val retryButton = view.findViewById<Button>(R.id.btnButton)

    init {
        ButterKnife.bind(this, view)
    }

    /**
     * Holders are reused, so each bind replaces the button's previous listener.
     */
    fun bind(onRetryClickListener: () -> Unit) {
        retryButton.setOnClickListener{onRetryClickListener()}
    }
}
