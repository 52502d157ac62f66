/*
 * Wraps any load failure in StoreLoadingErrorMsg, so errors reach update as ordinary messages.
 */
package com.zalvovik.screen.offline.store.command

import io.reactivex.functions.Function

object StoreErrorMapper : Function<Throwable, StoreLoadingErrorMsg> {

    override fun apply(t: Throwable): StoreLoadingErrorMsg = StoreLoadingErrorMsg(t)
}
