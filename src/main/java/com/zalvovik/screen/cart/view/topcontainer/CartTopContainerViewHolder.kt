/*
 * Holds the two child views of the top-row layout, looked up once when the holder is created so
 * each bind reuses them.
 */
package com.zalvovik.screen.cart.view.topcontainer

import android.support.v7.widget.RecyclerView
import android.view.View

import com.zalvovik.R
import com.zalvovik.screen.cart.view.widget.deliverydetails.DeliveryDetailsWidget
import com.zalvovik.screen.cart.view.widget.voucherspager.VouchersPagerView

class CartTopContainerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val vouchersPager: VouchersPagerView
    val deliveryDetails: DeliveryDetailsWidget

    init {
        // Both ids must exist in the inflated layout, and findViewById infers its target types
        // from the declared fields.
        vouchersPager = view.findViewById(R.id.vVouchersPager)
        deliveryDetails = view.findViewById(R.id.viewDeliveryDetails)
    }
}
