/*
 * Drives a category product listing as an MVI program: the presenter builds the first
 * ListingState, lets PagingReducer handle paging messages and commands, and passes everything else
 * to ListingReducer and ListingEffectHandler. Pages are fetched through ProductListUseCase and
 * mapped to ProductItem rows, and each state is drawn onto ListingView. The program is built
 * during construction, then initialized with an effect queue and an InitWithFilter message in
 * onInit, which at once sends the first page load. It is started on each resume and stopped on
 * destroy. View callbacks mostly turn into messages sent to the program.
 */
package com.zalvovik.screen.listing.effects

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.factory.store.ProductListUseCase
import com.zalvovik.domain.model.CategorizedTextValue
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.banner.BannerAction
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.filterpayload.CategoryFilterPayloadKey
import com.zalvovik.domain.repository.PriceCalculator
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.MviPresenter
import com.zalvovik.elm.Message
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.effects.queue.EffectQueue
import com.zalvovik.screen.core.data.PagingStartMsg as LoadPageMessage
import com.zalvovik.screen.core.data.PageLoader
import com.zalvovik.screen.core.data.PagingOnRetryAfterFullscreenErrorButtonClickMsg as PagingOnRetryFullscreenMsg
import com.zalvovik.screen.core.data.PagingOnRetryListButtonClickMsg
import com.zalvovik.screen.core.data.PagingOnScrolledToEndMsg
import com.zalvovik.screen.core.data.PagingOnSwipeMsg
import com.zalvovik.screen.core.data.PagingReducer
import com.zalvovik.screen.core.data.PagingResult
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.feed.ProductItemMapper
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.paging.CommandUtils.batch
import com.zalvovik.screen.core.paging.NoOpEffect
import com.zalvovik.screen.listing.effects.ListingEvents2.OnUserCountryLanguageUpdated
import com.zalvovik.screen.listing.effects.ListingEvents2.OnDefaultEventMarker
import com.zalvovik.screen.listing.effects.ListingEvents2.InitWithFilter
import com.zalvovik.screen.listing.effects.ListingEvents2.UpdateParentCategory
import com.zalvovik.screen.listing.effects.ListingEvents2.OnSearchExpandedChanged
import com.zalvovik.screen.listing.effects.ListingEvents2.OnSearchQueryUpdated
import com.zalvovik.screen.listing.effects.ListingEvents2.OnSortTypeUpdated
import com.zalvovik.screen.listing.effects.ListingEvents2.OnFilterUpdated
import com.zalvovik.screen.listing.effects.ListingEvents2.OnDeleteChipClick
import com.zalvovik.screen.listing.effects.ListingEvents2.OnBannerClick
import com.zalvovik.screen.listing.effects.ListingEvents2.OnProductClick
import com.zalvovik.screen.listing.effects.ListingEvents2.OnScrollStopped
import com.zalvovik.screen.widget.filter.ChipsModel
import com.zalvovik.screen.widget.filter.SortType
import com.zalvovik.utils.TextValidator
import com.zalvovik.utils.reactive.zipToPair

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CategoryListingPresenter(
    view: ListingView,
    programBuilder: ProgramBuilder,
    private val filterRepo: PriceCalculator,
    private val initialFilter: FilterPayload?,
    private val category: Category?,
    private val getCategoryProductsUseCase: ProductListUseCase,
    private val listingCommandExecutor: ListingEffectHandler,
    private val feedProductUiModelMapper: ProductItemMapper,
    private val userPreferences: SessionStore,
    private val analyticsService: AnalyticsTracker,
    private val navigator: Navigator,
    private val stateMap: ListingReducer
) :
    BasePresenter<ListingView>(view),
    MviPresenter<ListingState>,
    PageLoader<ProductItem, ListingPageFetchParams> {
    /**
     * Falls back to an empty id when no category was given; this same key is used both to watch
     * price and filter updates and to open the filter screen.
     */
    private val categoryFilterKey = CategoryFilterPayloadKey(category?.id ?: "")
    /**
     * Fetch params for the first page: the given filter or a default FilterPayload, BEST_MATCH
     * sort, and the country language read once at construction.
     */
    private val initialState = ListingPageFetchParams(
        category?.id,
        initialFilter ?: FilterPayload(),
        SortType.BEST_MATCH,
        userPreferences.getCountry().language
    )
    private val program = programBuilder.build(this)

    /**
     * initialize must run before send, so the program has a state and the effect queue before the
     * first LoadPageMessage arrives.
     */
    override fun onInit() {
        super.onInit()
        program.initialize(
            currentState(),
            buildProgram(),
            InitWithFilter(initialState.filter)
        )
        program.send(LoadPageMessage())
    }

    /**
     * Property initializers run in declaration order during construction, so pager exists before
     * onInit calls currentState, even though it is declared below it.
     */
    private val pager = PagingReducer(this, initialState)

    /**
     * Builds a fresh state from the pager's initial paging state; lastUsedFilter and
     * initialFetchParams both start from the same fetch params, with no banners or chips and
     * search collapsed.
     */
    fun currentState(): ListingState {
        val pagingState = pager.getInitialState()
        return ListingState(
            category = category,
            userCountryLanguage = userPreferences.getCountry().language,
            lastUsedFilter = pagingState.getFetchParams().filter,
            initialFetchParams = pagingState.getFetchParams(),
            pagingState = pagingState,
            filterKey = CategoryFilterPayloadKey(category?.id ?: ""),
            banners = emptyList(),
            chips = emptyList(),
            searchExpanded = false
        )
    }

    /**
     * Price observations only count while state.filterApplied is true; of those, only pairs whose
     * second value is true become OnFilterUpdated, carrying the filter from the first value.
     */
    private fun buildProgram(): EffectQueue<ListingState> = EffectQueue<ListingState>()
        // the first emission is the current country, only later changes are relevant
        .enqueue(userPreferences.observeCountry()
            .skip(1)
            .map { OnUserCountryLanguageUpdated(it.language) }
        )
        .enqueueWhen({ state -> state.filterApplied },
            filterRepo.observePrice(categoryFilterKey)
                .filter { (_, updated) -> updated }
                .map { OnFilterUpdated(it.first.filter) }
        )

    /**
     * Commands the pager claims are run by the pager; every other command goes to the listing
     * effect handler together with the program.
     */
    override fun call(cmd: Command): Single<Message> =
        when {
            pager.handleCommand(cmd) -> pager.handleCommandEffect(cmd)
            else -> listingCommandExecutor.execute(cmd, program)
        }

    /**
     * Paging messages first update the paging state, then ListingReducer sees every message with
     * that updated paging state. For a non-paging message the paging state stays the same and
     * pagingCmd is NoCommand, so the result is batch(cmd, NoCommand).
     */
    override fun update(
        msg: Message,
        state: ListingState
    ): Pair<ListingState, Command> {
        val (pagingState, pagingCmd) =
            if (pager.handleEffect(msg))
                pager.reduce(msg, state.pagingState)
            else state.pagingState to NoCommand

        val (reducedState, cmd) = stateMap.reduce(msg, state.copy(pagingState = pagingState))

        return reducedState to batch(cmd, pagingCmd)
    }

    /**
     * start runs on every resume, while stop runs only in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        program.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        program.stop()
    }

    /**
     * Clears the back stack directly through the navigator; nothing is sent to the program.
     */
    fun navigateBack() {
        navigator.clearBackStack()
    }

    /**
     * The title is the search query when it is not blank, otherwise the category title or an empty
     * string. Banners are passed to the list only when needToShowBanners is true.
     */
    override fun render(state: ListingState) {
        view()?.run {
            if (state.pagingFilter.searchQuery.isNullOrBlank()) {
                showTitle(state.category?.title ?: "")
            } else {
                showTitle(state.pagingFilter.searchQuery ?: "")
            }
            showItems(state.pagingState.items,
                if (state.needToShowBanners) state.displayedBanners else emptyList(),
                state.pagingState.isLoadingNextPage, state.pagingState.hasRetryButton)
            setLoading(state.pagingState.isLoading)
            setErrorVisible(state.pagingState.isErrorStateVisible)
            setRefreshingVisible(state.pagingState.isRefreshingVisible)
            // The empty-result view appears only while there are no items and no error, so an errored
            // empty list does not show it.
            setEmptyResultVisible(!state.pagingState.isErrored && state.pagingState.items.isEmpty())

            setSortType(state.pagingState.getFetchParams().sortType)
            // With no category colour, setBackgroundColor is not called and the background is left
            // as it was.
            state.category?.color?.let { setBackgroundColor(it) }
            showChips(state.chips)
            setSearchExpanded(state.searchExpanded)
        }
    }

    /**
     * The category id is passed as `query` only when the filter's search query has no text; with a
     * search query it is null. The language is zipped in so the mapper gets it with the items, and
     * the result keeps the mapped items and totalCount.
     */
    override fun fetchPage(
        pageIndex: Int,
        params: ListingPageFetchParams
    ): Single<PagingResult<ProductItem>> =
        zipToPair(
            getCategoryProductsUseCase
                .fetchProducts(
                    query = if (TextValidator.hasText(params.filter.searchQuery)) null else
                        params.categoryId,
                    page = pageIndex,
                    filter = params.filter,
                    sortType = params.sortType
                ),
            Single.just(params.userCountryLanguage)
        )
            // the page is fetched (network, then the badge cache) off the main thread, as the feed page's loader does
            .subscribeOn(Schedulers.io())
            .map { (result, userCountryLanguage) ->
                PagingResult(
                    feedProductUiModelMapper.toItems(result.items, userCountryLanguage),
                    result.totalCount
                ) to result.totalPages
            }
            .map { (result, _) -> result }

    /**
     * Reuses the fullscreen retry message to load the first page again.
     */
    fun loadFirstPage() {
        program.send(PagingOnRetryFullscreenMsg())
    }

    fun onProductClicked(product: FeedItem, position: Int) {
        program.send(OnProductClick(product, position))
    }

    fun openCategoryFilter() {
        navigator.goToFilter(
            categoryFilterKey,
            category?.id,
            category?.title
        )
    }

    fun onSwipeRefresh() {
        program.send(PagingOnSwipeMsg())
    }

    /**
     * Before the program has a state, this reports loading, so callers will not ask for another
     * page.
     */
    fun isPageLoading(): Boolean =
        program.lastState()?.pagingState?.isPageLoading ?: true

    /**
     * Before the program has any state, not all pages count as loaded.
     */
    fun hasLoadedAllItems(): Boolean =
        program.lastState()?.pagingState?.hasLoadedAllPages() ?: false

    /**
     * Sends the same OnBannerClick as onActionConfirmed, so click and confirmation reach the
     * reducer as identical messages.
     */
    fun onActionClicked(action: BannerAction) {
        program.send(OnBannerClick(action))
    }

    fun onActionConfirmed(action: BannerAction) {
        program.send(OnBannerClick(action))
    }

    fun onSuggestionClicked(suggestion: String) {
        program.send(OnSearchQueryUpdated(suggestion))
    }

    fun onDeleteChip(chip: ChipsModel) {
        program.send(OnDeleteChipClick(chip))
    }

    /**
     * Clearing filters is sent to the program as OnDefaultEventMarker.
     */
    fun onClearFilters() {
        program.send(OnDefaultEventMarker)
    }

    fun onSortChanged(sortType: SortType) {
        program.send(OnSortTypeUpdated(sortType))
    }

    fun onRetryClicked() {
        program.send(PagingOnRetryListButtonClickMsg())
    }

    fun onNextPage() {
        program.send(PagingOnScrolledToEndMsg())
    }

    /**
     * The visible index range is passed on unchecked.
     */
    fun onScrollStopped(firstVisibleIndex: Int, lastVisibleIndex: Int) {
        program.send(OnScrollStopped(firstVisibleIndex, lastVisibleIndex))
    }

    /**
     * Logs a search-opened event tagged "category".
     */
    fun logCategoryView() {
        analyticsService.trackSearchOpened("category")
    }

    fun onBackPressed() {
        program.send(NoOpEffect)
    }

    fun onSearchExpandedChanged(isExpanded: Boolean) {
        program.send(OnSearchExpandedChanged(isExpanded))
    }

    /**
     * Builds a Category whose id comes from categoryId and whose title and sourceTitle both come
     * from the selected value.
     */
    fun onCategorySelected(category: CategorizedTextValue) {
        program.send(UpdateParentCategory(parentCategory = Category(
                id = category.categoryId,
                title = category.value,
                sourceTitle = category.value
                )
            )
        )
    }
}
