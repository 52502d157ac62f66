/*
 * Shows a spinner row for items equal to SpinnerItem. The layout is the constructor's layoutRes,
 * item_spinner unless a caller passes another, and it is inflated into a SpinnerViewHolder.
 * Binding sets nothing, so the row is whatever that layout draws.
 */
package com.zalvovik.screen.core.spinner.view

import android.content.Context
import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalvovik.R
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.spinner.model.SpinnerItem

class SpinnerAdapter2(@LayoutRes private val layoutRes: Int = R.layout.item_spinner) : BaseAdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any, context: Context) {
        bindViewHolder(viewHolder as SpinnerViewHolder, item as SpinnerItem, context)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return inflateViewHolder(context, parent)
    }

    internal fun inflateViewHolder(context: Context, parent: ViewGroup) : SpinnerViewHolder{
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the view itself.
        val view = LayoutInflater.from(context).inflate(layoutRes, parent, false)
        return SpinnerViewHolder(view)
    }

    override fun canHandleItem(item: Any): Boolean {
        return item == SpinnerItem
    }

    internal fun bindViewHolder(holder: SpinnerViewHolder, item: SpinnerItem, context: Context) {}
}
