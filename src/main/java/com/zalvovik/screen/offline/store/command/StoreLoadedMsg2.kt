/*
 * Carries a loaded offline store's model as a message; two such messages are equal exactly when
 * their models are equal.
 */
package com.zalvovik.screen.offline.store.command

import com.zalvovik.screen.offline.store.OfflineStoreUiModel

class StoreLoadedMsg2(val model: OfflineStoreUiModel): OfflineStoreMsg(){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreLoadedMsg2) return false

        if (model != other.model) return false

        return true
    }

    /**
     * Hashes the model alone, so equal messages share a hash code.
     */
    override fun hashCode(): Int {
        return model.hashCode()
    }

    override fun toString(): String {
        return "StoreLoadedMsg2(model=$model)"
    }
}
