/*
 * Lists stores with a radio button that marks the store whose id equals selectedStoreId. A tap on
 * a row reports that store through onStoreSelected, and the checked row changes only when
 * setStores is called again.
 */
package com.zalvovik.screen.paymentaddress.view.store

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.domain.model.StoreItem

class StoreAdapter(
    private val onStoreSelected: (StoreItem) -> Unit
) : RecyclerView.Adapter<StoreViewHolder>() {

    private var stores: List<StoreItem> = emptyList()
    private var selectedStoreId: String? = null

    override fun getItemCount() = stores.size

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = stores[position]

        // Selection is compared by id. With a null selectedStoreId, no row is checked.
        holder.selected.isChecked = store.id == selectedStoreId
        holder.name.text = store.name
        holder.address.text = store.address

        holder.background.setOnClickListener {
            onStoreSelected(store)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        return StoreViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_store_address, parent, false)
        )
    }

    /**
     * Replaces both the list and the selection, then redraws every row with no diff. This is
     * needed because a new selection changes two rows at once.
     */
    fun setStores(stores: List<StoreItem>, selectedStoreId: String?) {
        this.stores = stores
        this.selectedStoreId = selectedStoreId

        notifyDataSetChanged()
    }
}
