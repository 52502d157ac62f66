/*
 * A StoreMessage wrapping one OfflineStoreUiModel; its equality follows the wrapped model.
 */
package com.zalvovik.screen.stores.mvp

import com.zalvovik.screen.offline.store.OfflineStoreUiModel

data class StoreClickedMsg(val store: OfflineStoreUiModel) : StoreMessage()
