/*
 * Wraps the retry row and finds its btnButton once, at construction.
 */
package com.zalvovik.screen.core.retry.view

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button

import com.zalvovik.R

/**
 * View holder for retry component
 */
internal class RetryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val retryButton: Button = view.findViewById(R.id.btnButton)
}
