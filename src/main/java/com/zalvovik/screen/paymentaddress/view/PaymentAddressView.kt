package com.zalvovik.screen.paymentaddress.view

import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.screen.core.view.BaseView

interface PaymentAddressView : BaseView {
    fun showMessage(text: String)

    fun showAddresses(items: List<AddressItem>)

    /**
     * match is optional and is forwarded with the stores to the store list.
     */
    fun showStoreList(stores: List<StoreItem>, match: String?)

    fun setLoadingVisible(visible: Boolean)

    fun showError(message: String)

    fun setSubmitEnabled(enabled: Boolean)
}
