/*
 * Feeds OnCategoryFeedTabUpdated and PagingOnLoadedItemsMsg to PagingFeature.update and checks the
 * new state and command. Running the command through call reaches the analytics proxy. That proxy
 * keeps the arguments of each trackProductListImpression call in logged and returns null for every
 * method.
 */
package com.zalvovik.screen.main.paging

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.model.feed.FeedSection
import com.zalvovik.elm.NoCommand
import com.zalvovik.screen.core.data.PagingOnLoadedItemsMsg
import com.zalvovik.screen.main.page.feed.OnCategoryFeedTabUpdated
import com.zalvovik.screen.main.page.model.OpenFeedPageParameters
import com.zalvovik.screen.product.model.ProductSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * Product list impressions of a feed page: logged when its tab becomes the shown one and for each
 * loaded page, in points for the redeem tab.
 */
class PagingFeatureTest {

    private val logged = mutableListOf<List<Any?>>()
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, m, args ->
        if (m.name == "trackProductListImpression") logged.add(args.toList())
        null
    } as AnalyticsTracker

    @Test
    fun redeemTabShownLogsItsFirstPageInPoints() {
        // This id matches the one in the tab message below. The title and the id come back as the
        // first two logged arguments.
        val params = OpenFeedPageParameters("cat-7", FeedSection.Loyalty, categoryTitle = "Redeem Products")
        val feature = PagingFeature(params, analytics)

        val (state, cmd) = feature.update(OnCategoryFeedTabUpdated("cat-7", isRedeemTab = true), feature.initialState)
        assertTrue(state.isOnScreen)
        assertEquals(LogProductListImpression(1, params), cmd)

        feature.call(cmd).blockingGet()
        assertEquals(listOf("Redeem Products", "cat-7", ProductSource.RedeemPoints, 1, "points"), logged.single())
    }

    @Test
    fun anotherTabLogsNothingWhileALoadedPageLogsItsNumber() {
        val params = OpenFeedPageParameters("any", FeedSection.Discover)
        val feature = PagingFeature(params, analytics)

        // This tab id differs from the page's "any" id, so the page is not the shown one and no
        // impression is logged.
        val (state, cmd) = feature.update(OnCategoryFeedTabUpdated("00000000-0000-0000-0000-000000000002"), feature.initialState())
        assertFalse(state.isOnScreen)
        assertSame(NoCommand, cmd)

        // The third constructor argument, 3, comes back as the page number in the command. The
        // state from the tab update is reused here.
        val loaded = feature.update(PagingOnLoadedItemsMsg(listOf("a"), 5, 3, ""), state).second
        assertEquals(LogProductListImpression(3, params), loaded)
    }
}
