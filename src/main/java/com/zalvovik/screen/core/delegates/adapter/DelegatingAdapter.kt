/*
 * RecyclerView adapter that, like DelegateListAdapter, routes view types, creation and binding
 * through a DelegatesManager, but applies new items by diffing them against the current ones with
 * DiffUtil and dispatching fine-grained change notifications. Subclasses supply areItemsTheSame to
 * say when two entries are the same row; content equality defaults to equals.
 */
package com.zalvovik.screen.core.delegates.adapter

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.positioner.EmptyPositioner
import com.zalvovik.screen.core.positioner.Positioner

/**
 * RecyclerView.Adapter, that delegates its methods invocations to the delegates
 * Delegates differ view types to handle and so build view holders and bind items.
 */
abstract class DelegatingAdapter(private val delegates: DelegatesManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: Positioner<Any> = EmptyPositioner()
        set(value) {
            // The diff is computed synchronously on the calling thread while the items getter
            // still returns the old Positioner; the two-item calls to areItemsTheSame and
            // areContentsTheSame resolve to the adapter's overloads, not the callback's
            // position-based ones.
            val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = items.count
                override fun getNewListSize() = value.count
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return areItemsTheSame(getOldItem(oldItemPosition), getNewItem(newItemPosition))
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int)
                        = areContentsTheSame(getOldItem(oldItemPosition), getNewItem(newItemPosition))

                private fun getOldItem(position: Int) = items.getItem(position)
                private fun getNewItem(position: Int) = value.getItem(position)
            })
            // The field must be set before dispatching, because the resulting notifications
            // trigger binds that read items; e.g. going from [A, B] to [A, C] with B and C not the
            // same item dispatches a removal and an insertion at position 1.
            field = value
            diffResult.dispatchUpdatesTo(this)
        }

    abstract fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean

    open fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegates.createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getItem(position)
        delegates.bindViewHolder(holder, item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = items.getItem(position)
        delegates.bindViewHolder(holder, item, payloads)
    }

    override fun getItemCount() = items.count

    override fun getItemViewType(position: Int): Int {
        val item = items.getItem(position)
        return delegates.getItemViewType(item)
    }
}
