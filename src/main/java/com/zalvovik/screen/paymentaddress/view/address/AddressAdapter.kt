/*
 * Shows a list of delivery addresses in a RecyclerView and sends row taps back through two
 * callbacks, one to select an address and one to edit it. Rows are created from
 * item_payment_address and filled in by AddressViewHolder. New lists arrive through setItems,
 * which diffs them against the current list so that only the changed rows are updated. Two
 * addresses count as the same row when their ids match, and a row is redrawn when the items are
 * not equal.
 */
package com.zalvovik.screen.paymentaddress.view.address

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.domain.model.AddressItem

class AddressAdapter(
    private val onSelectAddress: (AddressItem) -> Unit,
    private val onEditAddress: (AddressItem) -> Unit
) : RecyclerView.Adapter<AddressViewHolder>() {

    /**
     * Starts empty, so the first setItems call is diffed against nothing and each address is
     * dispatched as an insert.
     */
    private var items: List<AddressItem> = mutableListOf()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = items[position]

        holder.bind(item, onSelectAddress, onEditAddress)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        return AddressViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_payment_address, parent, false)
        )
    }

    fun setItems(items: List<AddressItem>) {
        // The old list is read from this.items before it is replaced, so the diff compares the
        // rows on screen with the incoming list.
        val diffCallback = AddressDiffCallback(this.items, items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        this.items = items
    }

    private class AddressDiffCallback(
        private val oldItems: List<AddressItem>,
        private val newItems: List<AddressItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // This uses AddressItem's equals, so a change to any field that equals checks makes
            // the row rebind.
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

    }
}
