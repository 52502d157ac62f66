/*
 * Binds a CartTopContainerUiModel onto the cart's top row, which holds a delivery-details widget
 * and a vouchers pager. onCreateViewHolder inflates the row layout and wraps it in a
 * CartTopContainerViewHolder. onBindViewHolder then pushes the constructor callbacks and the
 * model's fields into those two child views. canHandleItem lets this delegate claim only items of
 * that model type.
 */
package com.zalvovik.screen.cart.view.topcontainer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalvovik.R
import com.zalvovik.screen.cart.view.voucher.VoucherUiModel
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.view.setVisible

class CartTopContainerAdapter(private val onApplyVoucherClick: (VoucherUiModel) -> Unit,
                              private val onAddressClick: () -> Unit,
                              private val onPaymentClick: () -> Unit)
    : BaseAdapterDelegate<CartTopContainerUiModel, CartTopContainerViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): CartTopContainerViewHolder {
        val view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_cart_top_container, parent, false)
        return CartTopContainerViewHolder(view)
    }

    override fun onBindViewHolder(holder: CartTopContainerViewHolder,
                                  item: CartTopContainerUiModel,
                                  context: Context) {
        val topContainer = holder.deliveryDetails
        // Callbacks are reassigned on every bind, so a recycled holder always forwards to this
        // adapter's lambdas.
        holder.vouchersPager.applyClickListener = onApplyVoucherClick
        topContainer.onAddressClick = onAddressClick
        topContainer.onPaymentClick = onPaymentClick
        topContainer.setVisible(item.isDeliveryDetailsVisible)
        topContainer.setAddress(item.deliveryAddress)
        topContainer.setPayment(item.paymentMethod)
        topContainer.isEnabled = item.arePaymentButtonsEnabled
        // A null timer skips the call, so the pager keeps whatever timer value it showed before
        // this bind.
        item.voucherTimer?.let {
            holder.vouchersPager.updateTimer(it)
        }
        holder.vouchersPager.setVisible(item.isVoucherContainerVisible)
        holder.vouchersPager.setItems(item.vouchers)
    }

    override fun canHandleItem(item: Any) = item is CartTopContainerUiModel
}
