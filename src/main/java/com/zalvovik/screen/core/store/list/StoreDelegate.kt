/*
 * Adapter delegate for offline store rows, binding an OfflineStoreUiModel's photo, name and
 * address into a StoreViewHolder. A tap on the clickable area hands the bound model to the
 * optional callback. The default store shows its label instead of a radio button, and other stores
 * show a radio button reflecting their checked state.
 */
package com.zalvovik.screen.core.store.list

import android.content.Context
import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.view.hide
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.offline.store.OfflineStoreUiModel
import com.zalvovik.utils.setImageUrl

/**
 * Defaults allow creating the delegate with the standard store layout and no click handling.
 */
class StoreDelegate(
        @LayoutRes
        private val layoutResId: Int = R.layout.item_local_store,
        private val clickCallback: ((OfflineStoreUiModel) -> Unit)? = null
) : BaseAdapterDelegate<OfflineStoreUiModel, StoreViewHolder>() {

    override fun canHandleItem(item: Any): Boolean {
        return item is OfflineStoreUiModel
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): StoreViewHolder {
        return LayoutInflater.from(context)
                .inflate(layoutResId, parent, false)
                .let { StoreViewHolder(it) }
    }

    override fun onBindViewHolder(holder: StoreViewHolder, item: OfflineStoreUiModel, context: Context) {
        // The lambda captures the item from this bind, so a recycled holder reports the store it
        // currently shows.
        holder.clickableArea.setOnClickListener {
            clickCallback?.invoke(item)
        }
        holder.imageView.setImageUrl(item.storePhotoTemplateUrl)
        holder.addressView.text = item.storeAddress
        holder.nameView.text = item.storeName

        // Both branches set the label and the radio button, so a recycled row never keeps the
        // visibility or checked state from an earlier store.
        if (item.isDefault) {
            holder.myStoreLabel.setVisible()
            holder.radioButton.hide()
        } else {
            // INVISIBLE keeps the label's space in the layout, unlike hiding it completely.
            holder.myStoreLabel.visibility = View.INVISIBLE
            holder.radioButton.setVisible()
            holder.radioButton.isChecked = item.isChecked
        }
    }

}
