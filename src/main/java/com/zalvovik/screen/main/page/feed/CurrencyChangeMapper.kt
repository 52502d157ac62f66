/*
 * Ignores the emitted currency and yields a fresh PagingStartMsg, the same message a
 * non-local-store feed starts with on init.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.screen.core.data.PagingStartMsg
import io.reactivex.functions.Function

internal object CurrencyChangeMapper : Function<CurrencyItem, PagingStartMsg> {
    override fun apply(it: CurrencyItem): PagingStartMsg {
        return PagingStartMsg()
    }
}
