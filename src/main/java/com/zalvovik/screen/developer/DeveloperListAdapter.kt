/*
 * Feeds a RecyclerView with developer rows: getItemViewType maps each DeveloperItem subclass to a
 * type constant, onCreateViewHolder turns that constant into a layout and holder, and
 * onBindViewHolder binds the item and attaches the row's click handling. Row clicks go to
 * whichever nullable callback the owner has set, and each callback is read only when the row is
 * clicked.
 */
package com.zalvovik.screen.developer

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvovik.R

class DeveloperListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM_TYPE_VALUE = 0
        private const val ITEM_TYPE_TOGGLE = 1
        /**
         * FuserItem rows get this type so that they inflate fuser_developer_item rather than
         * item_developer_list.
         */
        private const val ITEM_FUSER_VALUE = 2
        private const val ITEM_TYPE_TITLE = 3

    }

    var onValueClick: ((KeyValueItem) -> Unit)? = null
    var onActionClick: (() -> Unit)? = null
    var onCheckedChange: ((ToggleItem, Boolean) -> Unit)? = null
    var onTitleClick: ((ActionItem) -> Unit)? = null

    var items: List<DeveloperItem> = emptyList()
        set(value) {
            field = value
            // Every assignment rebinds the whole list rather than computing a diff.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ITEM_TYPE_VALUE ->
                ValueViewHolder(inflater.inflate(R.layout.item_developer_list, parent, false))
            ITEM_FUSER_VALUE ->
                ValueViewHolder(inflater.inflate(R.layout.fuser_developer_item, parent, false))
            ITEM_TYPE_TOGGLE ->
                DeveloperViewHolder(inflater.inflate(R.layout.item_developer_checkbox, parent, false))
            // Action rows reuse the value layout, and TitleViewHolder hides its value field.
            ITEM_TYPE_TITLE ->
                TitleViewHolder(inflater.inflate(R.layout.item_developer_list, parent, false))
            else -> throw IllegalArgumentException("View type $viewType is not supported")
        }

    }

    override fun getItemViewType(position: Int): Int {
        // FuserItem must be tested before KeyValueItem because it is a KeyValueItem subclass; if
        // the checks were swapped, fuser rows would get the plain value layout. ValueItem rows
        // fall through to ITEM_TYPE_VALUE.
        return when (items[position]) {
            is FuserItem -> ITEM_FUSER_VALUE
            is KeyValueItem -> ITEM_TYPE_VALUE
            is ToggleItem -> ITEM_TYPE_TOGGLE
            is ActionItem -> ITEM_TYPE_TITLE
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Listeners are set again on every bind because holders are recycled across positions. The as?
     * casts skip binding when the holder does not match the item's type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // FuserItem and ValueItem are both KeyValueItem subclasses, so they are tested before it.
        // ValueItem clicks call onActionClick with no argument, while fuser and plain value rows
        // pass the item to onValueClick. Toggle rows get no row listener and hand onCheckedChange
        // to their holder instead.
        if (item is FuserItem) {
            (holder as? ValueViewHolder)?.bind(item)
            holder.itemView.setOnClickListener { onValueClick?.invoke(item) }
        } else if (item is ValueItem) {
            (holder as? ValueViewHolder)?.bind(item)
            holder.itemView.setOnClickListener { onActionClick?.invoke() }
        } else if (item is KeyValueItem) {
            (holder as? ValueViewHolder)?.bind(item)
            holder.itemView.setOnClickListener { onValueClick?.invoke(item) }
        } else if (item is ToggleItem) {
            (holder as? DeveloperViewHolder)?.bind(item, onCheckedChange)
        } else if (item is ActionItem) {
            (holder as? TitleViewHolder)?.bind(item)
            holder.itemView.setOnClickListener { onTitleClick?.invoke(item) }
        }

    }
}
