/*
 * Binds the cart's bottom row. It shows or hides the promocode input with its divider and wires
 * text changes and the apply button to the constructor callbacks. It shows the totals panel only
 * when the model carries totals. canHandleItem claims CartBottomContainerUiModel rows, and
 * onCreateViewHolder inflates the row layout into a CartBottomContainerHolder.
 */
package com.zalvovik.screen.cart.view.bottom

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.view.setVisible

class CartBottomContainerAdapter(
    private val onPromoChange: (String) -> Unit,
    private val onApplyPromocode: () -> Unit
) : BaseAdapterDelegate<CartBottomContainerUiModel, CartBottomContainerHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): CartBottomContainerHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_cart_bottom_container, parent, false)
        return CartBottomContainerHolder(view)
    }

    override fun onBindViewHolder(holder: CartBottomContainerHolder, item: CartBottomContainerUiModel, context: Context) {
        holder.applyPromocodeView.setVisible(item.isPromocodeInputVisible)
        holder.promocodeDividerView.setVisible(item.isPromocodeInputVisible)

        // Each bind subscribes again, and the subscription is handed to bind() from the base
        // delegate.
        holder.applyPromocodeView
            .observePromocodeChanges()
            .subscribe(onPromoChange)
            .bind()

        holder.applyPromocodeView.setOnApplyClick {
            onApplyPromocode()
            // The field is cleared only after the apply callback has returned.
            holder.applyPromocodeView.clearInput()
        }

        holder.applyPromocodeView.setPromocodeAppliedVisibility(item.isPromocodeAppliedLabelVisible)
        holder.applyPromocodeView.setError(item.promocodeErrorMessage)

        // A null totalsModel hides the panel and skips showTotals, so the panel keeps whatever it
        // last showed.
        holder.cartTotalsView.setVisible(item.totalsModel != null)

        item.totalsModel?.let {
            holder.cartTotalsView.showTotals(it, item.currencyKey, item.language, item.cartType)
        }

    }

    override fun canHandleItem(item: Any): Boolean = item is CartBottomContainerUiModel
}
