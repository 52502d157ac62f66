/*
 * Immutable state of the store screen, holding the loading and error flags, the loaded model, the
 * weekday titles and the id used for loading.
 */
package com.zalvovik.screen.offline.store.command

import com.zalvovik.elm.BaseState
import com.zalvovik.screen.offline.store.OfflineStoreUiModel

data class OfflineStoreState(
    val isLoading: Boolean,
    val uiModel: OfflineStoreUiModel?,
    val errorVisible: Boolean,
    val mondayFridayTitle: String,
    val saturdayTitle: String,
    val sundayTitle: String,
    val currentStoreId: String?
) : BaseState() {

    /**
     * Computed once for each instance. copy() builds a new instance, so this flag stays in step
     * with the other fields.
     */
    val isContentVisible = !isLoading and !errorVisible and (uiModel != null)
}
