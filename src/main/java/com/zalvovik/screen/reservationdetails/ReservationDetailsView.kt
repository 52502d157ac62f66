/*
 * Declares the rendering calls a reservation details screen implements: toggling refresh, showing
 * messages, network errors or a store address, rendering a loaded ReservationDetailState, and
 * copying order details to the clipboard.
 */
package com.zalvovik.screen.reservationdetails

import com.zalvovik.domain.model.StoreItem
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.reservationdetails.presentation.ReservationDetailsPresenter.ReservationDetailState

interface ReservationDetailsView : BaseView {

    fun setRefreshing(isRefreshing: Boolean)
    fun showMessage(message: String)
    fun showNetworkError()
    fun showAddress(storeItem: StoreItem)
    fun onModelLoaded(reservationDetailRenderState: ReservationDetailState)
    fun copyToClipboard(orderId: String, productTitle: String)
}
