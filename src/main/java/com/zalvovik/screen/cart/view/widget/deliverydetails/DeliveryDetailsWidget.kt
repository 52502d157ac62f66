/*
 * A vertical pair of DeliveryDetailItemWidget rows, one for the address and one for payment.
 * Clicks on either row are passed to nullable callbacks that the host assigns. setAddress and
 * setPayment hand their strings straight to the rows, so an empty string shows that row's
 * placeholder. setEnabled passes the enabled state down to both rows.
 */
package com.zalvovik.screen.cart.view.widget.deliverydetails

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R

class DeliveryDetailsWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

        /**
         * Both callbacks are read when a click happens, so they may be assigned after
         * construction. While a callback is null, clicks on its row do nothing.
         */
        var onAddressClick: ((() -> Unit)?) = null
        var onPaymentClick: ((() -> Unit)?) = null

        @BindView(R.id.deliveryDetailAddress)
        lateinit var deliveryDetailAddress: DeliveryDetailItemWidget
        @BindView(R.id.deliveryDetailPayment)
        lateinit var deliveryDetailPayment: DeliveryDetailItemWidget

        init {
                View.inflate(context, R.layout.view_delivery_detail, this)
                ButterKnife.bind(this)
                orientation = VERTICAL
                deliveryDetailAddress.setOnClickListener { onAddressClick?.invoke()}
                deliveryDetailPayment.setOnClickListener { onPaymentClick?.invoke()}
        }

        fun setAddress(address: String){
                deliveryDetailAddress.setValue(address)
        }
        fun setPayment(paymentInfo: String){
                deliveryDetailPayment.setValue(paymentInfo)
        }

        /**
         * A child's enabled state does not follow its parent, so without these two lines the rows
         * would stay enabled when the parent is disabled.
         */
        override fun setEnabled(enabled: Boolean) {
                super.setEnabled(enabled)
                deliveryDetailAddress.isEnabled = enabled
                deliveryDetailPayment.isEnabled = enabled
        }
}
