/*
 * One test of MainScreenReducer.reduce showing that the loaded tab list is filtered by the user's
 * country. A state in Austria drops the local stores tab. Changing the country to Germany restores
 * the full list, equal to the loaded tabs in their order.
 */
package com.zalvovik.screen.main.main

import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.screen.main.main.presenter.MainEvents
import com.zalvovik.screen.main.main.presenter.MainScreenReducer
import com.zalvovik.screen.main.main.presenter.MainScreenState
import com.zalvovik.screen.main.main.view.MainPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test

/** The main screen's tabs: the My store tab is kept for users in Germany only, and a move across that border refilters. */
class MainScreenReducerTest {

    /**
     * Only the id and the name vary between countries; every other field is a fixed value.
     */
    private fun country(id: String, name: String) = CountryItem(id, name, null, null, null, null, null, null, 1, "de")

    @Test
    fun myStoreTabFollowsTheUsersCountry() {
        val tabs = listOf(Category("women", "Women"), Category(MainPagerAdapter.PREDEFINED_CATEGORY_ID_LOCAL_STORES, "My store"))
        val austria = MainScreenState(shouldOpenOnLoyaltySection = false, userCountry = country("at", "Austria"), showScanner = false)
        // The filtered list keeps only women, because the user is outside Germany.
        val (loaded, _) = MainScreenReducer.reduce(MainEvents.OnCategoriesLoaded(tabs), austria)
        assertEquals(listOf("women"), loaded.filteredCategories.map { it.id })

        // The reducer refilters the already loaded categories on the country change, with no new
        // load.
        val (moved, _) = MainScreenReducer.reduce(MainEvents.OnCountryChangedMsg(country("de", "Germany")), loaded)
        assertEquals(tabs, moved.filteredCategories)
    }
}
