package com.zalvovik.screen.core.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

/**
 * The manager picks delegates by canHandleItem, first match in registration order, both for the
 * view type and for binding, so the answer for an item should stay stable.
 */
interface AdapterDelegate {

    /**
     * @return whether delegate can handle view holder for the given item
     */
    fun canHandleItem(item: Any): Boolean

    /**
     * @return new view holder for the given parent
     */
    fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * Binds given item to the view holder
     */
    fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any)

    /**
     * Binds given item to the view holder using payloads
     */
    fun bindViewHolderPayloads(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>)

    /**
     * Lets the delegate release its resources when the adapter is destroyed.
     */
    fun onDestroy()
}
