/*
 * Holds the bottom cart row's views, looked up once when the holder is created: the promocode
 * divider, the promocode input widget and the totals panel.
 */
package com.zalvovik.screen.cart.view.bottom

import android.support.v7.widget.RecyclerView
import android.view.View
import com.zalvovik.R
import com.zalvovik.screen.cart.view.widget.CartTotalsView
import com.zalvovik.screen.widget.ApplyPromocodeView

class CartBottomContainerHolder(view: View) : RecyclerView.ViewHolder(view) {

    val promocodeDividerView: View = view.findViewById(R.id.vPromocodeDivider)

    val applyPromocodeView: ApplyPromocodeView = view.findViewById(R.id.applyPromocodeView)

    val cartTotalsView: CartTotalsView = view.findViewById(R.id.totalsLayout)

}
