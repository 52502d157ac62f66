/*
 * Holder that looks up the store row's name, address, label, image, clickable area and radio
 * button once per inflated view, so binding can reuse them.
 */
package com.zalvovik.screen.core.store.list

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R

class StoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each lookup is non-null typed, so the layout must contain every one of these ids.
     */
    val nameView: TextView = itemView.findViewById(R.id.tvStoreName)
    val addressView: TextView = itemView.findViewById(R.id.tvStoreAddress)
    val myStoreLabel: TextView = itemView.findViewById(R.id.tvLabelMyStore)
    val imageView: SimpleDraweeView = itemView.findViewById(R.id.ivStoreImage)
    val clickableArea: View = itemView.findViewById(R.id.viewClickableArea)
    val radioButton: RadioButton = itemView.findViewById(R.id.radioButton)

}
