/*
 * Unit tests of ListingReducer.reduce, which takes an event and a ListingState and returns the
 * next state paired with a command. The reducer gets a ChipsMapper built on a fixed
 * ResourceManager and on a SessionStore proxy that answers null to every call. state() builds a
 * listing of category c1 under one filter key, with an optional filter. Each test then checks a
 * single event's state or command without Android.
 */
package com.zalvovik.screen.listing.effects

import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.ImageUrlTemplateItem
import com.zalvovik.domain.model.banner.EmptyBannerAction
import com.zalvovik.domain.model.filterpayload.CategoryFilterPayloadKey
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.elm.NoCommand
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.banner.model.AnnouncementImageBannerUiModel
import com.zalvovik.screen.core.banner.model.CategoryImageBannerUiModel
import com.zalvovik.screen.core.banner.model.StoryBannerUiModel
import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.filter.presenter.ChipsMapper
import com.zalvovik.screen.widget.filter.ChipsModel
import com.zalvovik.screen.widget.filter.FilterFlagType
import com.zalvovik.screen.widget.filter.SortType
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class ListingReducerTest {

    /**
     * getString answers "All" for every id, the other string methods answer empty strings, and the
     * display width is 0.
     */
    private val resources = object : ResourceManager {
        override fun getString(resId: Int) = "All"
        override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?) = ""
        override fun getFormattedString(resId: Int, vararg formatArgs: Any?) = ""
        override fun getDisplayWidth() = 0
    }
    /**
     * A JDK dynamic proxy that implements SessionStore, whose handler returns null for every
     * method called.
     */
    private val prefs = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, _, _ -> null } as SessionStore
    private val reducer = ListingReducer(null, ChipsMapper(resources, prefs))
    private val key = CategoryFilterPayloadKey("c1")

    /**
     * The same filter goes into both the initial fetch params and the paging state's fetch params,
     * with search collapsed.
     */
    private fun state(filter: FilterPayload = FilterPayload()) = ListingState(
        filterKey = key,
        initialFetchParams = ListingPageFetchParams("c1", filter),
        pagingState = PagingState(fetchParams = ListingPageFetchParams("c1", filter)),
        searchExpanded = false
    )

    @Test
    fun sortRestartsPagingOnlyWhenItChanges() {
        // A sort different from the state's current one restarts paging with fetch params carrying
        // the new sort.
        val (_, cmd) = reducer.reduce(ListingEvents2.OnSortTypeUpdated(SortType.PRICE_ASCENDING), state())
        assertEquals(ListingEvents.RestartPaging(ListingPageFetchParams("c1", sortType = SortType.PRICE_ASCENDING)), cmd)
        // Reselecting BEST_MATCH, the sort a default state already has, yields NoCommand, so
        // paging is not restarted.
        assertEquals(NoCommand, reducer.reduce(ListingEvents2.OnSortTypeUpdated(SortType.BEST_MATCH), state()).second)
    }

    @Test
    fun deletingAChipAppliesTheFilterWithoutIt() {
        val chip = ChipsModel.BooleanFlagChipsModel(FilterFlagType.Freeshipping)
        // The state's filter has freeShipping and gold set, and the deleted chip is the free
        // shipping flag.
        val (_, cmd) = reducer.reduce(ListingEvents2.OnDeleteChipClick(chip), state(FilterPayload(freeShipping = true, gold = true)))
        // The command re-applies the filter under the same key with only gold left set.
        assertEquals(ListingEvents.ChangeFilterCmd(key, FilterPayload(gold = true)), cmd)
    }

    @Test
    fun storiesFollowTheSubcategoryBannerAndAFilterHidesAllBanners() {
        val image = ImageUrlTemplateItem("i", "t", "o")
        val announcement = AnnouncementImageBannerUiModel(EmptyBannerAction, null, image)
        val subcategory = CategoryImageBannerUiModel(EmptyBannerAction, null, image)
        val stories = StoryBannerUiModel(image, "s", EmptyBannerAction, null)
        // Loads an announcement and a subcategory banner into a state that already holds a stories
        // banner.
        val loaded = reducer.reduce(ListingEvents2.OnBannersLoaded(listOf(announcement, subcategory)), state().copy(storiesBanner = stories)).first
        // Each displayed banner is paired with its index. The order is the subcategory banner,
        // then stories, then the announcement, whatever order the banners arrived in.
        assertEquals(listOf(subcategory to 0, stories to 1, announcement to 2), loaded.displayedBanners)

        val filtered = state(FilterPayload(gold = true)).copy(storiesBanner = stories)
        // With any filter set (gold here), no banners are displayed, including the stories banner
        // the state holds.
        assertEquals(emptyList<Any>(), reducer.reduce(ListingEvents2.OnBannersLoaded(listOf(subcategory)), filtered).first.displayedBanners)
    }

    @Test
    fun aStoppedScrollLogsEveryVisibleProductBelowTheBanner() {
        // Builds a product row in which only the id differs; every other field is a fixed filler
        // value.
        fun product(id: String) = ProductItem(FeedItem(null, "", LocalPriceItem(100, "EUR"), null, LocalPriceItem(0, "EUR"), 0, id, "",
            shortTitle = null, id = id, rating = 0f, countReviews = 0, badges = emptyList(), meta = null, priceInPoints = null),
            false, "", "", false, "", "", null, emptyList(), 0, 0, 0, 0, null)
        val stories = StoryBannerUiModel(ImageUrlTemplateItem("i", "t", "o"), "s", EmptyBannerAction, null)
        // One banner row at position 0, followed by two product items in the paging state.
        val shown = state().copy(displayedBanners = listOf(stories to 0),
            pagingState = PagingState(items = listOf(product("p1"), product("p2")), fetchParams = ListingPageFetchParams("c1")))
        // rows: the full-width stories banner, then p1 and p2
        val cmd = reducer.reduce(ListingEvents2.OnScrollStopped(1, 2), shown).second as ListingEvents.LogViewedProducts
        // Visible positions 1 and 2 minus the one banner row give items 0 and 1, so both products
        // are logged in order.
        assertEquals(listOf("p1", "p2"), cmd.products.map { it.productId })
    }
}
