package com.zalvovik.screen.orderdetails

import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.orderdetails.presenter.OrderDetailState
import com.zalvovik.screen.orderdetails.presenter.OrderDetailsPresenter
import com.zalvovik.screen.orderdetails.view.address.AddressInfo

/**
 * Contract the order details presenter drives. showSheet takes the whole state, while the other
 * calls update single parts.
 */
interface OrderDetailsView : BaseView {
    fun showLoading()
    fun showMessage(message: String)
    fun showError()
    fun showSheet(state: OrderDetailState)
    fun showAddress(info: AddressInfo)
    fun showEvent(info: OrderDetailsPresenter.TrackingUiModel)
    fun showPrices(price: String, shippingPrice: String)
    fun showOrderError(orderId: String)
    fun setRelevant(status: Boolean)
    fun setShowedDialog(dialog: Boolean)

    /** The presenter's names for showSheet and showAddress. */
    fun showState(state: OrderDetailState) = showSheet(state)
    fun showSheet(info: AddressInfo) = showAddress(info)
}
