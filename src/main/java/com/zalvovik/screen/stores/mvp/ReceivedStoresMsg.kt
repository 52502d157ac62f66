/*
 * A StoreMessage data class carrying a list of OfflineStoreUiModel, compared by value.
 */
package com.zalvovik.screen.stores.mvp

import com.zalvovik.screen.offline.store.OfflineStoreUiModel

data class ReceivedStoresMsg(val stores: List<OfflineStoreUiModel>) : StoreMessage()
