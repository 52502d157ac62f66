/*
 * Immutable screen state for choosing an offline store, with copy, equality and hashing written by
 * hand. applyEnabled is recomputed in the constructor from applyInProgress and items. Every copy
 * therefore refreshes it, and equals and hashCode can leave it out.
 */
package com.zalvovik.screen.stores.mvp

import com.zalvovik.elm.BaseState
import com.zalvovik.screen.offline.store.OfflineStoreUiModel

class ChooseOfflineStoreState(
    val isLoading: Boolean,
    val errorVisible: Boolean,
    val applyInProgress: Boolean,
    val items: List<OfflineStoreUiModel>
) : BaseState() {
    // Applying is possible only when a store other than the current default is checked
    val applyEnabled = !applyInProgress && items.any { item -> item.isChecked && !item.isDefault }

    fun copy(
        isLoading: Boolean = this.isLoading,
        errorVisible: Boolean = this.errorVisible,
        applyInProgress: Boolean = this.applyInProgress,
        items: List<OfflineStoreUiModel> = this.items
    ): ChooseOfflineStoreState {
        return ChooseOfflineStoreState(isLoading, errorVisible, applyInProgress, items)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChooseOfflineStoreState) return false

        if (isLoading != other.isLoading) return false
        if (errorVisible != other.errorVisible) return false
        if (applyInProgress != other.applyInProgress) return false
        // Items compare element by element through List equality.
        if (items != other.items) return false

        return true
    }

    /**
     * Folds the four fields together with the multiplier 31. For example, isLoading=true,
     * errorVisible=false and applyInProgress=true give 1, then 31, then 962, and the result is
     * 29822 plus items.hashCode(), wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = if (isLoading) 1 else 0
        result = 31 * result + (if (errorVisible) 1 else 0)
        result = 31 * result + (if (applyInProgress) 1 else 0)
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChooseOfflineStoreState(" +
                "isLoading=$isLoading, " +
                "errorVisible=$errorVisible, " +
                "applyInProgress=$applyInProgress, " +
                "items=$items)"
    }
}
