/*
 * Runs MerchantReducer.reduce on a state whose fetch parameters hold BEST_MATCH and the search
 * text "Shoes", and compares the returned state and command. The reducer gets a real ChipsMapper.
 * That mapper sits on a ResourceManager returning empty strings and zero width, and on
 * AppPreferences2 built from Robolectric's application, which is why the test runs under
 * Robolectric.
 */
package com.zalvovik.screen.merchant.contract

import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.filterpayload.MerchantFilterPayloadKey
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.elm.NoCommand
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.filter.presenter.ChipsMapper
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnClearFilters
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnFilterUpdate
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnSearchQueryUpdated
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnSortTypeChanged
import com.zalvovik.screen.widget.filter.SortType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * The merchant feed restarts only for a new sort or a new search text, and clearing the filters
 * stores a cleared filter under the merchant's key with the search text kept; a filter picked on
 * the filter screen restarts it, also one picked before.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MerchantReducerTest {

    private val texts = object : ResourceManager {
        override fun getString(resId: Int) = ""
        override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?) = ""
        override fun getFormattedString(resId: Int, vararg formatArgs: Any?) = ""
        override fun getDisplayWidth() = 0
    }
    private val reducer = MerchantReducer(ChipsMapper(texts, AppPreferences2(RuntimeEnvironment.getApplication())))
    private val state = MerchantState(merchantId = "m1", filterKey = MerchantFilterPayloadKey("m1"),
        pagingState = PagingState(fetchParams = MerchantFetchParams("m1", SortType.BEST_MATCH, FilterPayload(searchQuery = "Shoes"))))

    @Test
    fun sortAndSearchRestartTheFeedOnlyWhenTheyChange() {
        // Reducing to the sort already in use returns the same state with NoCommand. A different
        // sort is written into fetchParams and answered with Reset.
        assertEquals(state to NoCommand, reducer.reduce(OnSortTypeChanged(SortType.BEST_MATCH), state))
        val (sorted, sortCmd) = reducer.reduce(OnSortTypeChanged(SortType.PRICE_ASCENDING), state)
        assertEquals(SortType.PRICE_ASCENDING, sorted.pagingState.fetchParams!!.sortType)
        assertEquals(MerchantCommands.Reset, sortCmd)

        // The state holds "Shoes", so "shoes" counts as unchanged, which shows the comparison
        // ignores case. "Boots" replaces the text.
        assertEquals(state to NoCommand, reducer.reduce(OnSearchQueryUpdated("shoes"), state))
        val (searched, searchCmd) = reducer.reduce(OnSearchQueryUpdated("Boots"), state)
        assertEquals("Boots" to null, searched.titles())
        assertEquals(MerchantCommands.Reset, searchCmd)
    }

    @Test
    fun clearingFiltersKeepsTheSearchText() {
        val filtered = state.withFilter(state.activeFilter.copy(bestseller = true, priceFrom = BigDecimal.TEN))
        // Bestseller and priceFrom are dropped; the filter stored under the m1 key keeps only the
        // searchQuery "Shoes".
        assertEquals(MerchantCommands.UpdateFilter(MerchantFilterPayloadKey("m1"), FilterPayload(searchQuery = "Shoes")),
            reducer.reduce(OnClearFilters, filtered).second)
    }

    @Test
    fun theFirstFilterPickedAgainAfterAnotherRestartsTheFeedWithIt() {
        // lastUsedFilter starts equal to activeFilter, so picking bestseller and then the original
        // filter again must not be taken as no change.
        val first = state.copy(lastUsedFilter = state.activeFilter)
        val (other, _) = reducer.reduce(OnFilterUpdate(first.activeFilter.copy(bestseller = true)), first)
        val (back, cmd) = reducer.reduce(OnFilterUpdate(first.activeFilter), other)
        assertEquals(first.activeFilter, back.activeFilter)
        assertNotEquals(NoCommand, cmd)
    }
}
