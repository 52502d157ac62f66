/*
 * Runs the merchant feed screen as an Elm-style program whose state combines merchant data, filter
 * chips and a paging sub-state. Each message first passes through the paging reducer if that
 * reducer claims it, then through MerchantReducer with the updated state, and the two resulting
 * commands are batched. Commands go back to the pager if it owns them and otherwise to
 * MerchantEffects. Page fetches call the cloud merchant feed and map the items for display.
 * Country and filter streams feed messages into the program, and view callbacks only dispatch
 * messages.
 */
package com.zalvovik.screen.merchant.contract

import com.paginate.Paginate
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.MviPresenter
import com.zalvovik.elm.Init
import com.zalvovik.elm.Message
import com.zalvovik.elm.Program
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.effects.queue.EffectQueue
import com.zalvovik.domain.factory.cloud.CloudMerchantFeedFetcher
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.filterpayload.FilterPayloadEditor
import com.zalvovik.domain.model.filterpayload.MerchantFilterPayloadKey
import com.zalvovik.domain.repository.PriceCalculator
import com.zalvovik.domain.repository.SettingsRepository
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.feed.ProductItemMapper
import com.zalvovik.screen.core.paging.CommandUtils
import com.zalvovik.screen.core.paging.NoOpEffect
import com.zalvovik.screen.core.data.PagingStartMsg as LoadPageMessage
import com.zalvovik.screen.core.data.PageLoader
import com.zalvovik.screen.core.data.PagingOnRetryAfterFullscreenErrorButtonClickMsg as PagingOnRetryFullscreenMsg
import com.zalvovik.screen.core.data.PagingOnRetryListButtonClickMsg
import com.zalvovik.screen.core.data.PagingOnScrolledToEndMsg
import com.zalvovik.screen.core.data.PagingOnSwipeMsg
import com.zalvovik.screen.core.data.PagingReducer
import com.zalvovik.screen.core.data.PagingResult
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.filter.presenter.ChipsMapper
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnClearFilters
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnDeleteChipClick
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnFeedItemClick
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnFilterUpdate
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnLanguageUpdatedMsg
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnRefresh
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnScrollStopped
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnSearchQueryUpdated
import com.zalvovik.screen.merchant.contract.MerchantMessages.OnSortTypeChanged
import com.zalvovik.screen.widget.filter.ChipsModel
import com.zalvovik.screen.widget.filter.SortType
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.Single

/**
 * MerchantPresenter: Coordinates the merchant feed screen
 *
 * Responsabilities:
 *  - Triggers initial load
 *  - Binds user actions (messages)
 *  - Controls filters, sorting, and scroll behavior
 */
class MerchantPresenter(
    view: MerchantView,
    programBuilder: ProgramBuilder,
    private val filterPayloadRepository: PriceCalculator,
    private val abTestRepository: SettingsRepository,
    private val merchantId: String,
    private val userPreferences: SessionStore,
    private val chipsMapper: ChipsMapper,
    private val merchantStateMap: MerchantReducer,
    private val commandExecutor: MerchantEffects,
    private val analytics: AnalyticsTracker,
    private val getMerchantFeedItemsUseCase: CloudMerchantFeedFetcher,
    private val feedProductUiModelMapper: ProductItemMapper,
) : BasePresenter<MerchantView>(view),
    Paginate.Callbacks,
    MviPresenter<MerchantState>,
    PageLoader<ProductItem, MerchantFetchParams> {

    /**
     * Until start runs in onInit, getState can return null, and isLoading and hasLoadedAllItems
     * guard against that.
     */
    private val store: Program<MerchantState> = programBuilder.build(this)
    private val filterKey = MerchantFilterPayloadKey(merchantId)
    /**
     * Paging starts with BEST_MATCH sorting and the filter currently stored under this merchant's
     * key, so a previously stored filter already applies to the first page.
     */
    private val pager: PagingReducer<ProductItem, MerchantFetchParams> = PagingReducer(
        this,
        MerchantFetchParams(
            merchantId,
            SortType.BEST_MATCH,
            filterPayloadRepository.calculatePrice(filterKey).filter,
        ),
    )

    override fun onInit() {
        super.onInit()
        analytics.trackMerchantDetailImpression()
        // Start must come before the dispatch below so that the first-page load message is reduced
        // against the state built by createState.
        store.start(createState(), createMessageSource(), Init)
        store.dispatch(LoadPageMessage())
    }

    override fun onResume() {
        super.onResume()
        store.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        store.dispose()
    }

    private fun createState(): MerchantState {
        // The pager was built with fetch params, so the non-null assertion relies on its initial
        // state keeping them. The chips and lastUsedFilter then match the filter the first page is
        // fetched with.
        val params = pager.initialState.fetchParams!!
        return MerchantState(
            merchantId = merchantId,
            filterKey = filterKey,
            lastUsedFilter = params.filter,
            chips = chipsMapper.buildChips(params.filter, null),
            pagingState = pager.initialState,
        )
    }

    /**
     * Turns two external streams into messages: every country emission becomes a language update,
     * and filter emissions become filter updates only when the pair's flag is true.
     */
    private fun createMessageSource(): EffectQueue<MerchantState> {
        return EffectQueue<MerchantState>()
            // 1. Language
            .enqueue(
                userPreferences.observeCountry()
                    .map(LanguageUpdateMapper),
            )
            // 2. Filter Payload
            .enqueue(
                filterPayloadRepository.observePrice(filterKey)
                    .filter(FilterChangedPredicate)
                    .map(FilterUpdateMapper),
            )
    }

    // Mappers
    private object LanguageUpdateMapper : Function<CountryItem, OnLanguageUpdatedMsg> {
        override fun apply(it: CountryItem) = OnLanguageUpdatedMsg(it.language)
    }

    /**
     * Drops emissions whose second value is false, so only flagged emissions reach the reducer as
     * OnFilterUpdate.
     */
    private object FilterChangedPredicate : Predicate<Pair<FilterPayloadEditor, Boolean>> {
        override fun test(it: Pair<FilterPayloadEditor, Boolean>) = it.second
    }

    private object FilterUpdateMapper : Function<Pair<FilterPayloadEditor, Boolean>, OnFilterUpdate> {
        override fun apply(it: Pair<FilterPayloadEditor, Boolean>) = OnFilterUpdate(it.first.filter)
    }

    override fun render(state: MerchantState) {
        view()?.apply {
            // A null search query renders as an empty field, and the location subtitle likewise
            // falls back to empty when titles() has no second value.
            showSearchQuery(state.activeFilter.searchQuery ?: "")
            showLocation(state.titles().first, state.titles().second.orEmpty())

            state.merchant?.let { showMerchant(it) }

            // Every visibility flag comes from the paging sub-state, so loading, error and refresh
            // UI changes only through the pager's reducer.
            setErrorVisible(state.pagingState.isErrorStateVisible)
            setProgressVisible(state.pagingState.isFullscreenSpinnerVisible)
            setRefreshingVisible(state.pagingState.isRefreshingVisible)
            setListVisible(state.pagingState.isListVisible)
            setRefreshingEnabled(state.pagingState.isRefreshingEnabled)
            showPages(
                state.pagingState.items,
                state.pagingState.hasSpinner,
                state.pagingState.hasRetryButton,
            )

            showChips(state.chips)
            // The sort type is read from the paging fetch params, so the displayed sort is the one
            // pages are fetched with.
            showSortType(state.pagingState.fetchParams!!.sortType)
        }
    }

    /**
     * Commands the pager recognises are executed by the pager. Everything else goes to
     * MerchantEffects, which also receives the store.
     */
    override fun call(cmd: Command): Single<Message> {
        return if (pager.handleCommand(cmd)) {
            pager.call(cmd)
        } else {
            commandExecutor.handleCommand(store, cmd)
        }
    }

    /**
     * For example, a PagingOnSwipeMsg is first reduced by the pager into a new pagingState and a
     * paging command, and MerchantReducer then sees the same message with that state. A message
     * the pager ignores passes through with the state unchanged and NoCommand. The merchant
     * command is batched ahead of the paging command.
     */
    override fun update(msg: Message, state: MerchantState): Pair<MerchantState, Command> {
        val (nextPagingState, pagingCmd) = if (pager.handleEffect(msg)) {
            pager.update(msg, state.pagingState)
                .let { state.copy(pagingState = it.first) to it.second }
        } else {
            state to NoCommand
        }
        val (newState, cmd) = merchantStateMap.reduce(msg, nextPagingState)
        return newState to CommandUtils.batch(cmd, pagingCmd)
    }

    /**
     * Fetches one page for a single merchant, wrapped in a one-element list, using the sort and
     * filter carried in the params, then maps each feed item into a ProductItem.
     */
    override fun fetchPage(page: Int, params: MerchantFetchParams): Single<PagingResult<ProductItem>> {
        return getMerchantFeedItemsUseCase.fetchFeedForMerchants(
            listOf(params.merchantId),
            page,
            params.sortType,
            params.filter,
        )
            .map { result ->
                PagingResult(
                    result.items.map {
                        // The language is read from the session store when each response is
                        // mapped, not taken from the screen state.
                        feedProductUiModelMapper.toItem(it, userPreferences.getCountry().language)
                    },
                    result.totalPages,
                )
            }
    }

    // === UI Interaction Hooks ===
    fun onFeedItemClick(product: FeedItem, position: Int) {
        store.dispatch(OnFeedItemClick(product, position))
    }

    fun onRetry() {
        // Retries from the fullscreen error, whereas onRetryClicked retries from the list's retry
        // button.
        store.dispatch(PagingOnRetryFullscreenMsg())
    }

    fun onRetryClicked() {
        store.dispatch(PagingOnRetryListButtonClickMsg())
    }

    fun onSwipeRefresh() {
        store.dispatch(PagingOnSwipeMsg())
    }

    // Pagination callbacks
    override fun onLoadMore() {
        store.dispatch(PagingOnScrolledToEndMsg())
    }

    override fun isLoading(): Boolean {
        // When there is no state yet, this reports loading so the paginator does not ask for more
        // pages.
        return store.getState()?.pagingState?.isPageLoading ?: true
    }

    override fun hasLoadedAllItems(): Boolean {
        // When there is no state yet, this returns false, paired with isLoading returning true.
        return store.getState()?.pagingState?.hasLoadedAllPages() ?: false
    }

    fun onFilterClick() {
        store.dispatch(OnRefresh)
    }

    fun onClearFilters() {
        store.dispatch(OnClearFilters)
    }

    fun onBackPressed() {
        store.dispatch(NoOpEffect)
    }

    fun onDeleteChip(chip: ChipsModel) {
        store.dispatch(OnDeleteChipClick(chip))
    }

    fun onSearchQueryChanged(query: String) {
        store.dispatch(OnSearchQueryUpdated(query))
    }

    fun onSortChanged(sortType: SortType) {
        store.dispatch(OnSortTypeChanged(sortType))
    }

    fun onScrollStopped(firstVisibleIndex: Int, lastVisibleIndex: Int) {
        store.dispatch(OnScrollStopped(firstVisibleIndex, lastVisibleIndex))
    }
}
