/*
 * Looks up the views of one store row once, so that StoreAdapter can set them directly on each
 * bind.
 */
package com.zalvovik.screen.paymentaddress.view.store

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.zalvovik.R

class StoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val selected: RadioButton = view.findViewById(R.id.storeSelected)
    val name: TextView = view.findViewById(R.id.storeName)
    val address: TextView = view.findViewById(R.id.storeAddress)
    /**
     * This view takes the row's tap listener.
     */
    val background: View = view.findViewById(R.id.background)
}
