/*
 * Wraps each saved store id emitted into an OnMyStoreUpdatedMsg for the effect queue.
 */
package com.zalvovik.screen.offline.store.command

import io.reactivex.functions.Function

object StoreUpdateMapper : Function<String, OnMyStoreUpdatedMsg> {

    override fun apply(storeId: String) = OnMyStoreUpdatedMsg(storeId)
}
