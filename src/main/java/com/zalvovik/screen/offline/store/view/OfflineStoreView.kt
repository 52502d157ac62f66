/*
 * Display contract for a store screen: render an OfflineStoreUiModel and three day-range titles,
 * and switch the loading, empty and error states and the email and phone buttons.
 */
package com.zalvovik.screen.offline.store.view

import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.offline.store.OfflineStoreUiModel

interface OfflineStoreView: BaseView {
    fun showStore(model: OfflineStoreUiModel)

    fun showStoreDetails(monFriTitle: String, satTitle: String, sunTitle: String)

    fun setLoading(isLoading: Boolean)

    /**
     * Email and phone availability are set separately.
     */
    fun setButtonsEnabled(emailEnabled: Boolean, phoneEnabled: Boolean)

    fun setEmptyVisible(isVisible: Boolean)

    fun setErrorVisible(isVisible: Boolean)
}
