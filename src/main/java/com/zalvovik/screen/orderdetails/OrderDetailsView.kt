package com.zalvovik.screen.orderdetails

import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.orderdetails.presenter.OrderDetailState
import com.zalvovik.screen.orderdetails.presenter.OrderDetailsPresenter
import com.zalvovik.screen.orderdetails.view.address.AddressInfo

/**
 * Contract the order details presenter drives. showState takes the whole state, while the other
 * calls update single parts.
 */
interface OrderDetailsView : BaseView {
    fun showNetworkError()
    fun showMessage(message: String)
    fun showConfirmDeliveryDialog()
    fun showState(state: OrderDetailState)
    fun showAddress(info: AddressInfo)
    fun showEvent(info: OrderDetailsPresenter.TrackingUiModel)
    fun copyToClipboard(orderId: String, productTitle: String)
    fun showReturnsDialog(message: String)
    fun setLoading(isLoading: Boolean)
    fun setReturnsVisible(isVisible: Boolean)
}
