/*
 * Shows a retry row whose button runs the optional onRetry callback. Items equal to ButtonItem are
 * matched, item_retry is inflated into a RetryViewHolder, and each bind sets the button's click
 * listener; when onRetry is null, a click does nothing.
 */
package com.zalvovik.screen.core.retry.view

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalvovik.R
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.button.model.ButtonItem

/**
 * Retry Component
 */
class RetryAdapter(private val onRetry : (() -> Unit)?) : BaseAdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any, context: Context) {
        bindViewHolder(viewHolder as RetryViewHolder, item as ButtonItem, context)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return inflateViewHolder(context, parent)
    }

    internal fun inflateViewHolder(context: Context, parent: ViewGroup): RetryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_retry, parent, false)
        return RetryViewHolder(view)
    }

    internal fun bindViewHolder(holder: RetryViewHolder, item: ButtonItem, context: Context) {
        // Setting the listener on every bind replaces any earlier one on a recycled holder.
        holder.retryButton.setOnClickListener { onRetry?.invoke() }
    }

    override fun canHandleItem(item: Any): Boolean {
        return item == ButtonItem
    }
}
