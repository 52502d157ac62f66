/*
 * Runs RedeemPointsReducer.reduce on a state holding three loaded loyalty products priced at 100,
 * 200 and 300 points, and checks the command it returns. product() sets every FeedItem field to an
 * empty or zero value except id, title and priceInPoints, so only the id and the points price
 * differ between items.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.feed.FeedSection
import com.zalvovik.domain.repository.ViewedProduct
import com.zalvovik.screen.core.data.PagingStartMsg
import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.core.loyalty.product.model.LoyaltyProductUiModel
import com.zalvovik.screen.main.page.model.OpenFeedPageParameters
import com.zalvovik.screen.main.paging.PagingAnalyticsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The redeem feed: the first load also asks for the registration bonus, and a stopped scroll
 * reports the visible products that are loaded, with their points prices.
 */
class RedeemPointsReducerTest {

    private fun product(id: String, points: Int) = LoyaltyProductUiModel(
        "", id, "$points", FeedItem(
            dealEndDate = null, imageUrl = "", priceLocal = LocalPriceItem(0, "EUR"), withoutDiscountPrice = null,
            shippingPrice = LocalPriceItem(0, "EUR"), discount = 0, title = id, sourceTitle = "", shortTitle = null,
            id = id, rating = 0f, countReviews = 0, badges = emptyList(), meta = null, priceInPoints = points
        )
    )

    private val state = RedeemPointsState(
        pagingAnalyticsState = PagingAnalyticsState(parameters = OpenFeedPageParameters("c", FeedSection.Loyalty)),
        pagingState = PagingState(items = listOf(product("a", 100), product("b", 200), product("c", 300)), fetchParams = null)
    )

    @Test
    fun firstLoadAsksForTheRegistrationBonus() {
        assertSame(Spinner2, RedeemPointsReducer.reduce(PagingStartMsg(), state).second)
    }

    @Test
    fun stoppedScrollReportsTheVisibleLoadedProductsOnly() {
        // With 1 and 7 as the bounds, only indices 1 and 2 hold loaded items, so b and c are
        // reported and a, at index 0, is not. The state comes back as the same instance.
        val (next, cmd) = RedeemPointsReducer.reduce(OnProductsScrollStoppedMsg(1, 7), state)

        assertSame(state, next)
        assertEquals(
            SendViewedProductsCmd(listOf(
                ViewedProduct("b", "redeem_points", "redeem_points", null, 0, 200),
                ViewedProduct("c", "redeem_points", "redeem_points", null, 0, 300)
            )),
            cmd
        )
    }
}
