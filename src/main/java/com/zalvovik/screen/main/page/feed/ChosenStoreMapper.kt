/*
 * Maps each emitted store-id Optional to a StoreIdChangedMsg holding the value returned by get(),
 * feeding the presenter's local store stream.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.domain.Optional
import com.zalvovik.screen.main.localstore.commands.StoreIdChangedMsg
import io.reactivex.functions.Function

internal object ChosenStoreMapper : Function<Optional<String>, StoreIdChangedMsg> {
    override fun apply(it: Optional<String>): StoreIdChangedMsg {
        return StoreIdChangedMsg(storeId = it.get())
    }
}
