package com.zalvovik.screen.paymentaddress.view

import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.screen.core.view.BaseView

interface PaymentAddressView : BaseView {
    fun setButtonText(text: String)

    fun showAddresses(items: List<AddressItem>)

    /**
     * selectedStoreId is optional and is forwarded with the stores to the store list.
     */
    fun showStoreList(stores: List<StoreItem>, selectedStoreId: String?)

    fun setLoadingVisible(visible: Boolean)

    fun showError(message: String)

    fun setSubmitEnabled(enabled: Boolean)
}
