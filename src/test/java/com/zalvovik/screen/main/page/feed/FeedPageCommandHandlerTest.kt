/*
 * Drives FeedPageCommandHandler with EarnLootboxPointsCmd and replaces every dependency with a JDK
 * dynamic proxy. Each proxy appends "method[args]" to calls and answers through its own lambda, so
 * a test can check both the returned message and the exact order of calls. The same lootbox fake
 * goes to LootboxRewardUseCase and to the handler, so calls from both land in one list. Only
 * loadProducts and observeItems get real answers; every other method returns null.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.lootbox.LootboxRewardUseCase
import com.zalvovik.domain.model.feed.FeedSection
import com.zalvovik.domain.model.lootbox.FeedLootboxPlace
import com.zalvovik.domain.model.lootbox.LootboxItem
import com.zalvovik.domain.repository.CartRepository2
import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.repository.ViewedProductRepository
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.main.page.model.OpenFeedPageParameters
import com.zalvovik.screen.product.model.ProductSource
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * Opening a feed lootbox: the points are claimed, the lootboxes left are counted, and the page
 * hears how many points were earned; a failed claim earns nothing.
 */
class FeedPageCommandHandlerTest {

    /**
     * Every fake fills this list in call order. JUnit makes a new test instance for each test
     * method, so each test starts with an empty list.
     */
    private val calls = mutableListOf<String>()

    /**
     * args is null for methods without arguments, hence orEmpty. The list's toString gives the
     * bracketed form the assertions compare, such as loadProducts[40, cat].
     */
    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            val a = args?.toList().orEmpty()
            calls.add("${m.name}$a")
            answer(m.name, a)
        } as T

    private fun handler(claim: Completable): FeedPageCommandHandler {
        val lootboxes = fake<CartRepository2> { name, _ ->
            if (name == "observeItems") Single.just(listOf(LootboxItem(40, FeedLootboxPlace("cat")), LootboxItem(60, FeedLootboxPlace("cat")))) else null
        }
        return FeedPageCommandHandler(
            fake<Navigator> { _, _ -> null },
            fake<ViewedProductRepository> { _, _ -> null },
            LootboxRewardUseCase(lootboxes, fake<SettingsRepository2> { _, _ -> null }),
            fake<CatalogRepository> { name, _ -> if (name == "loadProducts") claim else null },
            lootboxes,
            fake<AnalyticsTracker> { _, _ -> null }
        )
    }

    private val params = OpenFeedPageParameters("cat", FeedSection.Category)

    @Test
    fun earningClaimsThePointsLogsTheLootboxesLeftAndReportsThePoints() {
        val msg = handler(Completable.complete())
            .handleCommand(EarnLootboxPointsCmd(40, "cat", ProductSource.Home), params).blockingGet()

        // The reply carries the 40 points claimed, read through PageIndexCmd.pageIndex. The
        // tracker's second argument is 1 while observeItems answered with two items.
        assertEquals(40, (msg as PageIndexCmd).pageIndex)
        assertEquals(
            listOf("loadProducts[40, cat]", "observeItems[FeedLootboxPlace(feedId=cat, position=null)]", "trackLoyaltyVoucherUsed[${ProductSource.Home}, 1]"),
            calls
        )
    }

    @Test
    fun aFailedClaimEarnsNothing() {
        val result = handler(Completable.error(IllegalStateException("offline")))
            .handleCommand(EarnLootboxPointsCmd(40, "cat", ProductSource.Home), params)
            .map { "earned" }.onErrorReturn { "failed" }.blockingGet()

        assertEquals("failed", result)
        assertTrue(calls.none { it.startsWith("trackLoyaltyVoucherUsed") })
    }
}
