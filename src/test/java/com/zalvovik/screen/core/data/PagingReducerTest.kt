package com.zalvovik.screen.core.data

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

/** The pager asks for each page once, whatever order two refreshes' answers come back in. */
class PagingReducerTest {

    private val reducer = PagingReducer(object : PageLoader<String, Unit> {
        override fun fetchPage(page: Int, params: Unit): Single<PagingResult<String>> = Single.never()
    }, Unit)

    @Test
    fun aFailedRefreshOvertakenByTheNextOneDoesNotLoadTheFirstPageAgain() {
        val started = reducer.update(PagingStartMsg(), reducer.initialState)
        val restarted = reducer.update(PagingStartMsg(), started.first) // as a store chosen in between does
        val failed = reducer.update(PagingErrorMsg(IOException(), PagingRefreshItemsCmd(Unit, ""), ""), restarted.first)
        val shown = reducer.update(PagingOnRefreshedItemsMsg((1..20).map { "p$it" }, 2, 29, ""), failed.first)
        val next = reducer.update(PagingOnScrolledToEndMsg(), shown.first).second as PagingLoadItemsCmd<*>
        assertEquals(2, next.page)
    }
}
