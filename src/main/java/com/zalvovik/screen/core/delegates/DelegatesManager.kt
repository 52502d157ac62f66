/*
 * Keeps AdapterDelegates keyed by RecyclerView view type and routes adapter calls to them: holder
 * creation looks the delegate up by view type, while view-type lookup and binding each search for
 * the first delegate whose canHandleItem accepts the item. Because mutableMapOf keeps insertion
 * order, the earliest added matching delegate wins, so canHandleItem must give the same answer
 * between getItemViewType and bind.
 */
package com.zalvovik.screen.core.delegates

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.zalvovik.screen.core.adapter.AdapterDelegate

class DelegatesManager {

    private val delegates = mutableMapOf<Int, AdapterDelegate>()

    fun addDelegate(viewType: Int, delegate: AdapterDelegate): DelegatesManager {
        // Duplicate view types are rejected rather than silently replacing the delegate already
        // registered.
        if (viewType in delegates.keys) throw IllegalArgumentException("Delegate for view type $viewType was already added")
        delegates[viewType] = delegate
        return this
    }

    fun addDelegate(delegate: AdapterDelegate): DelegatesManager {
        return addDelegate(nextFreeViewType(), delegate)
    }

    private fun nextFreeViewType(): Int {
        // Picks the smallest non-negative type not yet taken, e.g. with keys {0, 1, 5} it yields
        // 2.
        return generateSequence(0, Int::inc)
                .first { it !in delegates.keys  }
    }

    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val delegate = getDelegate(viewType)
        return delegate.createViewHolder(parent.context, parent)
    }

    private fun getDelegate(viewType: Int): AdapterDelegate {
        return delegates[viewType] ?: throw IllegalArgumentException("No delegate for view type $viewType")
    }

    fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val delegate = delegates.values.firstOrNull { it.canHandleItem(item) }
                ?: throw IllegalArgumentException("Can't bind item ${item::class}")
        delegate.bindViewHolder(holder, item)
    }

    fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        val delegate = delegates.values.firstOrNull { it.canHandleItem(item) }
                ?: throw IllegalArgumentException("Can't bind item ${item::class}")
        delegate.bindViewHolderPayloads(holder, item, payloads)
    }

    fun getItemViewType(item: Any): Int {
        return delegates.entries.firstOrNull { it.value.canHandleItem(item) }?.key
                ?: throw IllegalArgumentException("No delegate that can handle itm ${item::class}")
    }

    fun onDestroy() {
        delegates.forEach { it.value.onDestroy() }
    }
}
