package com.zalvovik.screen.offline.store.view

import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.offline.store.OfflineStoreUiModel

interface OfflineStoreView: BaseView {
    fun showStore(model: OfflineStoreUiModel)

    /**
     * Takes ready-made display strings, so any formatting happens before this call.
     */
    fun showStoreDetails(service: String, hours: String, isOpen: String)

    fun setLoading(isLoading: Boolean)

    /**
     * The enabled state and the blue tint are set separately.
     */
    fun setButtonsEnabled(isEnabled: Boolean, isTintedBlue: Boolean)

    fun setEmptyVisible(isVisible: Boolean)

    fun setErrorVisible(isVisible: Boolean)
}
