package com.zalvovik.screen.core.data

import com.zalvovik.elm.Message
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** Each page shows once, whatever order the answers of a list that started twice come back in. */
class PagingReducerTest {

    private val reducer = PagingReducer(object : PageLoader<String, Unit> {
        override fun fetchPage(page: Int, params: Unit): Single<PagingResult<String>> = Single.never()
    }, Unit)

    private val page1 = (1..20).map { "p$it" }
    private val page2 = (21..29).map { "p$it" }

    private fun PagingState<String, Unit>.then(msg: Message) = reducer.update(msg, this).first

    private fun PagingState<String, Unit>.pageAskedOn(msg: Message) = (reducer.update(msg, this).second as PagingLoadItemsCmd<*>).page

    private fun PagingState<String, Unit>.nextPageAsked() = pageAskedOn(PagingOnScrolledToEndMsg())

    @Test
    fun theFirstRefreshAnsweredLastAsksForTheSecondPageAgain() {
        // two starts at once (as the My Store tab's start and its store id do), the second page
        // asked for after the first answer, and the second refresh answered after it
        val shown = reducer.initialState.then(PagingStartMsg()).then(PagingStartMsg())
            .then(PagingOnRefreshedItemsMsg(page1, 2, 29, ""))
        val both = shown.then(PagingOnScrolledToEndMsg()).then(PagingOnLoadedItemsMsg(page2, 2, 2, ""))
        val refreshed = both.then(PagingOnRefreshedItemsMsg(page1, 2, 29, ""))
        assertEquals(page1, refreshed.items)
        assertEquals(2, both.pageAskedOn(PagingOnRefreshedItemsMsg(page1, 2, 29, "")))
    }

    @Test
    fun theSecondPageOutWhenTheSecondRefreshIsAnsweredIsAskedForAgain() {
        // nothing else asks: Paginate saw it loading, and the refreshed list doesn't scroll
        val asked = reducer.initialState.then(PagingStartMsg()).then(PagingStartMsg())
            .then(PagingOnRefreshedItemsMsg(page1, 2, 29, "")).then(PagingOnScrolledToEndMsg())
        assertEquals(2, asked.pageAskedOn(PagingOnRefreshedItemsMsg(page1, 2, 29, "")))
        val answered = asked.then(PagingOnRefreshedItemsMsg(page1, 2, 29, ""))
            .then(PagingOnLoadedItemsMsg(page2, 2, 2, "")).then(PagingOnLoadedItemsMsg(page2, 2, 2, ""))
        assertEquals(page1 + page2, answered.items)
    }

    @Test
    fun aPageAskedForBeforeTheListStartedAgainIsNotAdded() {
        val shown = reducer.initialState.then(PagingStartMsg()).then(PagingOnRefreshedItemsMsg(page1, 2, 29, ""))
        val restarted = shown.then(PagingOnScrolledToEndMsg()).then(PagingStartMsg())
        val late = restarted.then(PagingOnLoadedItemsMsg(page2, 2, 2, ""))
        assertEquals(emptyList<String>(), late.items)
        val refreshed = late.then(PagingOnRefreshedItemsMsg(page1, 2, 29, ""))
        assertEquals(2, refreshed.nextPageAsked())
        val all = refreshed.then(PagingOnScrolledToEndMsg()).then(PagingOnLoadedItemsMsg(page2, 2, 2, ""))
        assertEquals(page1 + page2, all.items)
    }
}
