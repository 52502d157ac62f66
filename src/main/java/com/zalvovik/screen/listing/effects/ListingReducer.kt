/*
 * Turns each listing-screen message and the current ListingState into a new state plus a Command
 * for the surrounding Elm loop to run, such as restarting paging, navigating, changing the filter
 * or logging. The reducer starts no work itself; it only returns commands. Most filter changes
 * first pass through withFilter, which rebuilds the chips and writes the filter into
 * pagingState.fetchParams, and then through cleanChips, which recomputes displayedBanners from the
 * filter, banners and storiesBanner. Several branches use fetchParams!!, so those messages must
 * not arrive before fetchParams is set.
 */
package com.zalvovik.screen.listing.effects

import com.zalvovik.domain.model.CategoryData
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.banner.ShowCategoryBannerAction
import com.zalvovik.domain.model.banner.ShowProductBannerAction
import com.zalvovik.domain.repository.ViewedProduct
import com.zalvovik.elm.Batch
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.Message
import com.zalvovik.screen.core.banner.model.AnnouncementImageBannerUiModel
import com.zalvovik.screen.core.banner.model.BannerUiModel
import com.zalvovik.screen.core.banner.model.CategoryImageBannerUiModel
import com.zalvovik.screen.core.data.PagingOnRefreshedItemsMsg
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.paging.CommandUtils
import com.zalvovik.screen.core.paging.NoOpCommand
import com.zalvovik.screen.core.paging.NoOpEffect
import com.zalvovik.screen.filter.filters.panel.removeChip
import com.zalvovik.screen.filter.filters.panel.selectNewColors
import com.zalvovik.screen.filter.presenter.ChipsMapper
import com.zalvovik.screen.main.page.feed.FeedItemList
import com.zalvovik.screen.product.model.ProductSource
import java.util.Locale
import kotlin.math.min

/**
 * baseFilter, when non-null, is put into the state on InitWithFilter; chipsMapper builds the chips
 * for every filter written through withFilter.
 */
class ListingReducer(private val baseFilter: FilterPayload?, private val chipsMapper: ChipsMapper) {

    /**
     * A message type with no branch falls through to the final else and returns the same state
     * with NoCommand.
     */
    fun reduce(msg: Message, state: ListingState): Pair<ListingState, Command> {
        return when (msg) {
            is ListingEvents2.InitWithFilter -> {
                var newState = state
                val cmds = Batch()
                // Commands are queued in this order: a colour refresh only when baseFilter has
                // selected colours, then banner and category loads only when a category is known,
                // then ApplyFilter.
                if (baseFilter != null && baseFilter.selectedColors.isNotEmpty()) {
                    cmds.add(
                        ListingEvents.RefreshColors(
                            state.category?.id,
                            baseFilter
                        )
                    )
                }
                state.category?.let {
                    cmds.add(ListingEvents.LoadBanners(it.id))
                    cmds.add(ListingEvents.LoadCategory(it.id))
                }
                // ApplyFilter carries msg.filterPayload, while the state takes baseFilter, so the
                // two can differ.
                cmds.add(ListingEvents.ApplyFilter(state.filterKey, msg.filterPayload))
                if (baseFilter != null) {
                    newState = state.withFilter(baseFilter)
                }
                newState to cmds
            }
            is ListingEvents2.OnUserCountryLanguageUpdated -> {
                val userCountryLanguage = msg.language
                state.copy(userCountryLanguage = userCountryLanguage) to NoCommand

            }
            is ListingEvents2.OnCategoryUpdated -> {
                // A new stories banner comes with the category, so cleanChips runs afterwards to
                // place it in displayedBanners.
                state.copy(category = msg.category, storiesBanner = msg.banner)
                    .cleanChips() to NoCommand
            }
            is ListingEvents2.OnSortTypeUpdated -> {
                val oldSort = state.pagingState.fetchParams!!.sortType
                // Choosing the sort that is already active returns NoCommand, so the list does not
                // reload.
                if (oldSort != msg.sortType) {
                    val newParams = state.pagingState.fetchParams!!.copy(sortType = msg.sortType)
                    state.copyWithPagingFilter() to ListingEvents.RestartPaging(
                        newParams
                    )
                } else state to NoCommand
            }
            is ListingEvents2.OnDefaultEventMarker -> {
                val filter = state.filterKey
                val payload = state.pagingFilter.toDefault()
                // The default marker and chip deletion leave the state as it is; they only send
                // ChangeFilterCmd with the derived payload.
                state to ListingEvents.ChangeFilterCmd(filter, payload)
            }
            is ListingEvents2.OnDeleteChipClick -> {
                val filter = state.filterKey
                val payload = state.pagingFilter.removeChip(msg.chip)
                state to ListingEvents.ChangeFilterCmd(filter, payload)
            }
            is ListingEvents2.OnAvailableColorsLoaded -> {
                // Loaded colours are merged into the current filter and the chips are rebuilt,
                // with no reload.
                state.withFilter(state.pagingFilter.selectNewColors(msg.colors)) to NoCommand
            }
            is ListingEvents2.OnSearchQueryUpdated -> {
                val filter = state.pagingFilter
                // The comparison ignores case under the default locale, so "Shoes" against a
                // stored "shoes" gives NoCommand. A stored null never matches, so even an empty
                // query goes through once.
                if (msg.query.lowercase(Locale.getDefault()) != filter.searchQuery?.lowercase(Locale.getDefault())) {
                    // A blank query such as "  " is stored as "", not as the spaces themselves.
                    val newFilter = if (msg.query.isBlank()) {
                        filter.copy(
                            searchQuery = "",
                            // a cleared query restores the initial categories
                            categories = state.initialFetchParams.filter.categories,
                        )
                    } else {
                        filter.copy(
                            searchQuery = msg.query,
                            // reset all filters
                            selectedColors = listOf(),
                            priceFrom = null,
                            priceTo = null,
                            freeShipping = false,
                            merchantRatingFlag = false,
                            productRatingFlag = false,
                            bestseller = false,
                            categories = setOf(),
                        )
                    }
                    var newState = state.withFilter(newFilter).cleanChips()
                    if (msg.query.isBlank()) {
                        // Chips are dropped entirely for a blank query, even though withFilter has
                        // just rebuilt them.
                        newState = newState.copy(chips = emptyList())
                    }

                    // The state already holds newFilter, and the same filter goes out in
                    // ChangeFilterCmd under the current filterKey.
                    newState to CommandUtils.batch(
                        ListingEvents.ChangeFilterCmd(
                            state.filterKey,
                            newFilter
                        )
                    )
                } else {
                    state to NoCommand
                }
            }
            is ListingEvents2.OnBannerClick -> {
                // A banner action of any other type produces no command.
                when (val action = msg.action) {
                    is ShowCategoryBannerAction -> {
                        state to ListingEvents.GoToSubcategory(action.categoryId)
                    }
                    is ShowProductBannerAction -> {
                        state to ListingEvents.GoToProductById(
                            productId = action.productId,
                            impressionSource = ProductSource.Listing
                        )
                    }
                    else -> state to NoCommand
                }
            }
            is ListingEvents2.OnScrollStopped -> {
                // The indexes are rows of the list the view shows (ListingController lays out the
                // banners and then the products as a FeedItemList); the last one is clamped to
                // those rows, because a spinner or retry row can follow, and only product rows
                // are logged. With no items there are no rows, so nothing is logged.
                val rows = FeedItemList(state.pagingState.items, if (state.needToShowBanners) state.displayedBanners else emptyList())
                val lastIndex = min(msg.lastVisibleIndex, rows.count - 1)
                // For example, with 10 rows, firstVisibleIndex 5 and lastVisibleIndex 12, the
                // range becomes 5..9. If first is above the clamped last, the range is empty and
                // an empty list is sent.
                val it = (msg.firstVisibleIndex..lastIndex)
                    .map(rows::getItem)
                    .filterIsInstance<ProductItem>()
                    .asSequence()
                    .map { it.product }
                    .map {
                        // Without a category, every view is tagged "search" for both the listing
                        // and the bucket; with a category, the bucket is the product's meta
                        // bucketId, or "" when that is missing.
                        ViewedProduct(
                            productId = it.id,
                            listingId = state.category?.id ?: "search",
                            bucketId = if (state.category?.id != null) it.meta?.bucketId ?: "" else "search",
                            price = it.priceLocal.value,
                            shippingPrice = it.shippingPrice.value,
                        )
                    }
                    .toList()
                state to ListingEvents.LogViewedProducts(it)
            }
            is ListingEvents2.OnBannersLoaded -> {
                state.copy(banners = msg.banners).cleanChips() to NoCommand
            }
            is ListingEvents2.OnSearchExpandedChanged -> {
                state.copy(searchExpanded = msg.isExpanded) to NoCommand
            }
            is ListingEvents2.OnProductClick -> {
                val product = msg.product
                // Only a product whose deal end date is set and still lies ahead is logged as
                // DealOfHour. Every other product is logged under the current category, with ""
                // when there is none.
                val logSource = if (product.dealEndDate != null && product.dealEndDate.isAfterNow()) {
                    ProductSource.DealOfHour
                } else {
                    val id = state.category?.id ?: ""
                    val title = state.category?.title ?: ""
                    ProductSource.CategoryCatalogue(id, title)
                }
                // Unlike ViewedProduct, bucketId here stays null when there is a category but no
                // meta bucketId.
                state to ListingEvents.GoToProduct(
                    product,
                    logSource,
                    categoryId = state.category?.id,
                    sourceCategoryTitle = state.category?.sourceTitle,
                    position = msg.position,
                    listingId = state.category?.id ?: "search",
                    bucketId = if (state.category?.id != null) product.meta?.bucketId else "search",
                )
            }
            is PagingOnRefreshedItemsMsg<*> -> {
                val category = state.category
                val paging = state.pagingState
                val query = state.pagingFilter.searchQuery
                val productsCount = paging.totalItemsCount
                // A search is logged only when the query is non-blank and the paging state knows a
                // total count.
                val logEffectCmd = if (query != null && query.isNotBlank()
                    && productsCount != null
                ) {
                    ListingEvents.LogProductSearchedEvent(
                        totalItemsCount = productsCount,
                        searchQuery = query,
                    )
                } else {
                    NoCommand
                }
                // needToShowBanners becomes true on a refreshed page, which lets OnScrollStopped
                // count the displayed banners as rows. The batch always holds LogImpressionSource,
                // and the search log is appended even when it is NoCommand.
                state.copy(needToShowBanners = true).copyWithPagingFilter() to Batch(
                    ListingEvents.LogImpressionSource(
                        categoryId = category?.id,
                        categoryName = category?.title,
                        impressionSource = ProductSource.CategoryCatalogue(
                            category?.id ?: "",
                            category?.sourceTitle ?: ""
                        ),
                        page = state.pagingState.page
                    )
                ).add(logEffectCmd)
            }
            is NoOpEffect -> {
                // With a category and a non-blank search query, the query is cleared and paging
                // restarts with the category filter; in every other case the state is kept and
                // NoOpCommand is returned.
                when {
                    state.category == null -> state to NoOpCommand
                    state.pagingFilter.searchQuery.isNullOrBlank() -> {
                        state to NoOpCommand
                    }
                    else -> {
                        val newFilter = state.pagingFilter.copy(searchQuery = null)
                        val newParams = state.pagingState.fetchParams!!.copy(filter = newFilter)
                        state.withFilter(newFilter).cleanChips()  to ListingEvents.RestartPaging(
                            newParams
                        )
                    }
                }
            }
            is ListingEvents2.OnFilterUpdated -> {
                selectFilter(state, msg.filter)
            }
            is ListingEvents2.UpdateParentCategory -> {
                // Moving to the parent category clears the search and narrows the categories to
                // that one parent.
                val newFilter = state
                    .pagingFilter
                    .copy(
                        searchQuery = null,
                        categories = setOf(CategoryData.fromCategory(msg.parentCategory)),
                    )
                // RestartPaging gets both the parent's id as categoryId and the new filter.
                val newParams = state.pagingState.fetchParams!!.copy(
                    categoryId = msg.parentCategory.id,
                    filter = newFilter,
                )
                // withFilter builds the chips before category is replaced, so they are built
                // against the old category id.
                return state.withFilter(newFilter).copyWithPagingFilter()
                    .copy(category = msg.parentCategory) to
                        ListingEvents.RestartPaging(
                            newParams
                        )
            }
            is ListingEvents2.OnScreenStartedMarker -> {
                // Only the filterApplied flag changes; no command is sent.
                state.copy(filterApplied = true) to NoCommand
            }
            else -> state to NoCommand
        }
    }

    /**
     * Builds chips for the given filter and this state's category and writes the filter into
     * fetchParams, which must be non-null.
     */
    private fun ListingState.withFilter(filter: FilterPayload): ListingState {
        return copy(
            chips = chipsMapper.buildChips(filter, category?.id),
            pagingState = pagingState.copy(
                fetchParams = pagingState.fetchParams!!.copy(filter = filter)
            )
        )
    }

    /**
     * Returns NoCommand when the filter equals lastUsedFilter (by ==). Otherwise it applies the
     * filter, restarts paging and refreshes the colours.
     */
    fun selectFilter(state: ListingState, filter: FilterPayload): Pair<ListingState, Command> {
        if (state.lastUsedFilter == filter) {
            return state to NoCommand
        }

        val newParams = state.pagingState.fetchParams!!.copy(filter = filter)
        // The last copy rebuilds pagingState from the incoming state, showing the refresh
        // indicator, hiding the spinner and setting fetchParams to newParams, which already
        // carries the filter.
        val newState = state
            .withFilter(filter)
            .copyWithPagingFilter()
            .cleanChips()
            .copy(
                pagingState = state.pagingState.copy(
                    isRefreshingVisible = true, hasSpinner = false,
                    fetchParams = newParams
                )
            )
        // Paging restarts before the colours are refreshed, and both commands use the new filter.
        return newState to Batch(
            // update the data
            ListingEvents.RestartPaging(newParams),
            // update available colors
            ListingEvents.RefreshColors(state.category?.id, filter),
        )
    }

    /**
     * Despite its name, this recomputes displayedBanners. For example, banners [Announcement A,
     * Category C, Announcement B] with stories S give [C, S, A, B]. Only the first category banner
     * is kept, and banners of any other type are dropped.
     */
    private fun ListingState.cleanChips(): ListingState {
        // a filtered listing shows no banners
        if (pagingFilter.isFiltered) {
            return copy(displayedBanners = emptyList())
        }

        // no stories banner yet
        if (storiesBanner == null) {
            return this
        }

        // put stories banner after subcategories banner
        val cleanedBanners: MutableList<BannerUiModel> = mutableListOf()
        val subcatBanner = banners.firstOrNull {
            it is CategoryImageBannerUiModel
        }
        if (subcatBanner != null) {
            cleanedBanners.add(subcatBanner)
        }
        cleanedBanners.add(storiesBanner)

        // then all announcement banners
        for (banner in banners) {
            if (banner is AnnouncementImageBannerUiModel) {
                cleanedBanners.add(banner)
            }
        }

        // Each banner is paired with its position, 0 upward, the same Pair<BannerUiModel, Int>
        // shape that ListingView.showItems takes.
        return copy(displayedBanners = cleanedBanners.mapIndexed { ix, banner -> banner to ix })
    }
}
