/*
 * Immutable screen snapshot, replaced by copy on each change, with derived flags the view reads.
 */
package com.zalvovik.screen.selectstore.presenter

import com.zalvovik.domain.model.StoreItem

/**
 * State for [SelectStorePresenter].
 */
data class SelectStoreState(
    val isLoadingStores: Boolean,
    val isAfterLoadingStoresError: Boolean,
    val isSelectingStore: Boolean,
    val isAfterSelectingStoreError: Boolean,
    val stores: List<StoreItem>,
    val defaultStoreId: String?
) {
    val showLoadingStores = isLoadingStores
    val showLoadingStoresError = isAfterLoadingStoresError
    /**
     * The list shows only when neither loading nor a load error is flagged.
     */
    val showStoreList = !showLoadingStores && !showLoadingStoresError
}
