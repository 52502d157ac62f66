/*
 * RecyclerView adapter that reads items from a Positioner and hands view type, holder creation and
 * binding to a DelegatesManager; replacing the items triggers a full notifyDataSetChanged refresh
 * rather than a diff.
 */
package com.zalvovik.screen.core.delegates.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.positioner.EmptyPositioner
import com.zalvovik.screen.core.positioner.Positioner

/**
 * Delegates invocations to the delegates
 * Delegates differ view types to handle and so build view holders and bind items.
 */

open class DelegateListAdapter<ElementType: Any>(private val delegates: DelegatesManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new Positioner redraws every row; the JvmName on setItems below is needed
     * because this property's setter already compiles to setItems on the JVM, so Java callers see
     * that function as replaceItems.
     */
    var items: Positioner<ElementType> = EmptyPositioner()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** The setter in the form its callers use: adapter.setItems(positioner). */
    @JvmName("replaceItems")
    fun setItems(items: Positioner<ElementType>) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegates.createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getItem(position)
        delegates.bindViewHolder(holder, item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = items.getItem(position)
        // Payloads come from partial change notifications; passing them on lets a delegate skip a
        // full rebind, and an empty list means a full bind is expected.
        delegates.bindViewHolder(holder, item, payloads)
    }

    override fun getItemCount() = items.count

    override fun getItemViewType(position: Int): Int {
        val item = items.getItem(position)
        return delegates.getItemViewType(item)
    }

    /**
     * RecyclerView never calls this; the owner must invoke it so each delegate can release its
     * resources.
     */
    fun onDestroy() {
        delegates.onDestroy()
    }
}
