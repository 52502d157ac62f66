/*
 * Drives the wishlist products screen as a message loop: onInit starts the program with an initial
 * state, a queue that watches the wishlist count, and a start message. View callbacks dispatch
 * messages, update turns each message into a new state and a command, call runs that command as a
 * Single whose value is the next message, and render pushes the state to the view. Paging is
 * delegated to a CachePagingReducer, which calls back into getCachedItems and fetchPage because
 * the presenter is its command handler. onInit must run before any dispatch or state query, and
 * onDestroy disposes the program.
 */
package com.zalvovik.screen.wishlist.products.presenter

import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.factories.mapping.WishlistPager
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.WishlistModelItem
import com.zalvovik.domain.repository.SellerRepository
import com.zalvovik.domain.repository.ViewedProduct
import com.zalvovik.domain.repository.ViewedProductRepository
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.MviPresenter
import com.zalvovik.elm.CommandResult
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Message
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.effects.queue.EffectQueue
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.paging.ProgressEffect
import com.zalvovik.screen.core.paging.ShowMessageCommand
import com.zalvovik.screen.core.paging.cache.CacheCommandHandler
import com.zalvovik.screen.core.paging.cache.CachePagingReducer
import com.zalvovik.screen.core.paging.cache.CachedPagingEmpty
import com.zalvovik.screen.core.paging.cache.CachedPagingNextItemsMsg
import com.zalvovik.screen.core.paging.cache.CachedPagingNextPageMsg
import com.zalvovik.screen.core.paging.cache.CachedPagingReloadMsg
import com.zalvovik.screen.core.paging.cache.CachedPagingResult
import com.zalvovik.screen.core.paging.cache.CachedPagingRetryMsg
import com.zalvovik.screen.core.paging.cache.CachedPagingStartMsg
import com.zalvovik.screen.core.paging.cache.CachedPagingSyncResult
import com.zalvovik.screen.main.page.feed.LogViewedProductsCmd
import com.zalvovik.screen.product.model.PreloadedProductModel
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.screen.wishlist.products.messages.OnLikeClickedMsg
import com.zalvovik.screen.wishlist.products.messages.RemoveWishlistItemCmd
import com.zalvovik.screen.wishlist.products.view.ProductsWishlistView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import kotlin.math.min

class WishlistPresenter(
    view: ProductsWishlistView,
    private val getWishlistUseCase: WishlistPager,
    private val navigator: Navigator,
    private val resourceManager: ResourceManager,
    private val wishlistRepository: SellerRepository,
    private val viewedFeedProductsRepository: ViewedProductRepository,
    private val analytics: AnalyticsTracker,
    programBuilder: ProgramBuilder
): BasePresenter<ProductsWishlistView>(view), MviPresenter<ProductsWishlistState>,
    CacheCommandHandler<WishlistModelItem, Unit> {

    companion object {
        /**
         * Used as the impression list when opening a product, and as both the listing id and the
         * bucket id of every logged viewed product.
         */
        private const val WISHLIST_SOURCE = "wishlist"
        private const val PAGE_SIZE = 20
    }

    /**
     * Built with this presenter, so the program calls back update, call and render; it only runs
     * once onInit starts it.
     */
    private val messageProgram = programBuilder.build(this)

    /**
     * Handles every paging message and command, and reads pages back through getCachedItems and
     * fetchPage; the fetch params are Unit because the wishlist needs none.
     */
    private val pagingHandler = CachePagingReducer(
        cmdHandlerPaging = this,
        fetchParams = Unit,
        pageSize = PAGE_SIZE
    )

    override fun onInit() {
        super.onInit()

        analytics.trackListView("All")

        // The start message reaches update's paging branch first, so the reducer begins from its
        // own initial paging state.
        messageProgram.start(
            initialState = ProductsWishlistState(
                pagingState = pagingHandler.initialState()
            ),
            effects = createPagingProgram(),
            msg = CachedPagingStartMsg
        )
    }

    // Reloads the cached list whenever the wishlist count changes
    private fun createPagingProgram(): EffectQueue<ProductsWishlistState> {
        val queue = EffectQueue<ProductsWishlistState>()

        // Every count emission, whatever its value, becomes CachedPagingRetryMsg, which also hides
        // the removal dialog in update.
        val count = wishlistRepository.observeCount()
            .map(IdleIntegerMapper)

        return queue.enqueue(count)
    }

    override fun onResume() {
        super.onResume()

        messageProgram.resume()
    }

    override fun onDestroy() {
        super.onDestroy()

        messageProgram.dispose()
    }

    /**
     * The paging reducer is asked first, so any command it claims never reaches the branches
     * below; unknown commands yield Idle.
     */
    override fun call(cmd: Command): Single<out Message> {
        return when {
            pagingHandler.handleCommand(cmd) -> pagingHandler.call(cmd)
            // A completed delete emits CachedPagingRetryMsg to the paging reducer, which also
            // closes the removal dialog.
            cmd is RemoveWishlistItemCmd -> wishlistRepository.delete(cmd.id)
                .toSingle(IdleCallable)
            // Viewed products are stored on the io scheduler, and the Unit result is replaced by
            // Idle.
            cmd is LogViewedProductsCmd -> Single
                .fromCallable { viewedFeedProductsRepository.setItems(cmd.products) }
                .subscribeOn(Schedulers.io())
                .map(IdleMapper)
            // Subscribed on the main thread because it touches the view; if the view is gone,
            // nothing is shown and Idle still follows.
            cmd is ShowMessageCommand -> Single
                .fromCallable<Unit> { view()?.showMessage(cmd.message) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(IdleMapper)
            else -> Single.just(Idle)
        }
    }

    override fun update(
        msg: Message,
        state: ProductsWishlistState
    ): Pair<ProductsWishlistState, Command> {
        return when {
            // The reducer owns pagingState. Only CachedPagingRetryMsg also clears the dialog flag,
            // since both a finished delete and a count change send it.
            pagingHandler.handleEffect(msg) -> {
                val (newPagingState, command) = pagingHandler
                    .update(msg, state.pagingState)

                state.copy(
                    isRemovingItemDialogVisible = when (msg) {
                        is CachedPagingRetryMsg -> false
                        else -> state.isRemovingItemDialogVisible
                    },
                    pagingState = newPagingState
                ) to command
            }

            // Keeps the blocking dialog up while the delete runs.
            msg is OnLikeClickedMsg -> state.copy(isRemovingItemDialogVisible = true) to RemoveWishlistItemCmd(msg.id)
            msg is ProgressEffect -> buildItemsPage(msg, state)
            // A result for a removal clears the dialog and shows the removal error text; results
            // for other commands change nothing.
            msg is CommandResult -> when(msg.command) {
                is RemoveWishlistItemCmd -> state.copy(isRemovingItemDialogVisible = false) to ShowMessageCommand(
                    resourceManager.getString(R.string.favorites_removing_error)
                )
                else -> state to NoCommand
            }
            else -> state to NoCommand
        }
    }

    override fun render(state: ProductsWishlistState) {
        // Sets every view flag from the full state on each call, and does nothing once the view is
        // gone.
        view()?.let { view ->
            view.showProgressDialog(state.isRemovingItemDialogVisible)
            view.setRefreshing(state.pagingState.isRefreshingVisible)
            view.setRefreshEnabled(state.pagingState.isRefreshingEnabled)
            view.showNetworkError(state.pagingState.isShowFullScreenError)
            view.showProgressBar(state.pagingState.isFullscreenSpinnerVisible)
            view.showRecyclerView(state.pagingState.isListVisible)
            view.showNetworkErrorSmall(state.pagingState.hasItemsWithSyncError())
            view.showEmptyState(state.pagingState.isEmptyList())
            view.showProducts(
                state.pagingState.items,
                state.pagingState.hasSpinner,
                state.pagingState.hasRetryButton
            )
        }
    }

    /**
     * Reads one page of cached rows for the paging reducer.
     */
    override fun getCachedItems(
        page: Int,
        params: Unit
    ): Single<CachedPagingResult<WishlistModelItem>> {
        return wishlistRepository.getList(page, 0, false)
            // The cache is a Room table, which may not be read on the main thread.
            .subscribeOn(Schedulers.io())
            .map(CachedPagingMapper)
    }

    override fun fetchPage(
        page: Int,
        pageSize: Int,
        params: Unit
    ): Single<CachedPagingSyncResult<WishlistModelItem>> {
        // The mapper keeps the total page count beside the items, which the reducer can compare
        // against the pages it has loaded.
        return getWishlistUseCase.loadPage(page, false, pageSize)
            .map(PagingResultMapper)
    }

    /**
     * These only dispatch; the paging reducer decides whether anything actually loads.
     */
    fun loadNextPage() {
        messageProgram.dispatch(CachedPagingNextPageMsg)
    }

    fun loadNextItems() {
        messageProgram.dispatch(CachedPagingNextItemsMsg)
    }

    fun isLoadMoreBlocked(): Boolean {
        val currentState = messageProgram.currentState()

        // Before the program has a state, load-more counts as blocked, so the list cannot request
        // pages too early.
        return currentState?.pagingState?.isLoadMoreBlocked() ?: true
    }

    fun hasLoadedAllPages(): Boolean {
        val currentState = messageProgram.currentState()

        // With no state yet, not all pages count as loaded.
        return currentState?.pagingState?.hasLoadedAllPages() ?: false
    }

    fun retry() {
        messageProgram.dispatch(CachedPagingReloadMsg)
    }

    fun onScreenClosed() {
        // Sends CachedPagingEmpty; reload below takes this same path.
        messageProgram.dispatch(CachedPagingEmpty)
    }

    fun openProduct(wishlistItem: WishlistModelItem) {
        // Fills the preloaded model from the item so the product screen can show its title, image
        // and price at once. A null image URL is passed as empty text, and the two numeric fields
        // are passed as zero.
        navigator.goToProduct(
            PreloadedProductModel(
                wishlistItem.productId,
                wishlistItem.title,
                0f,
                0,
                wishlistItem.imageUrl.orEmpty(),
                wishlistItem.localPrice
            ),
            impressionSource = ProductSource.Wishlist,
            impressionList = WISHLIST_SOURCE,
            bucketId = wishlistItem.bucket, position = null
        )
    }

    /**
     * The controller's names: reload (full-screen error, retry row) syncs afresh from page 1, the
     * small error uses retry; isLoading and hasLoadedAllItems gate Paginate.
     */
    fun reload() = onScreenClosed()

    fun onSmallErrorRetry() = retry()

    /**
     * Same gate as isLoadMoreBlocked, so it is also true before any state exists.
     */
    fun isLoading(): Boolean = isLoadMoreBlocked()

    fun hasLoadedAllItems(): Boolean = hasLoadedAllPages()

    /**
     * Forwards the visible index range for viewed-product logging.
     */
    fun onScrollStopped(current: Int, total: Int) = onItemsVisible(current, total)

    fun removeFromWishlist(item: WishlistModelItem) {
        // Only the id is sent; that message both shows the dialog and starts the delete.
        messageProgram.dispatch(OnLikeClickedMsg(item.id))
    }

    // Logs the items between the reported indices as viewed
    private fun buildItemsPage(
        message: ProgressEffect,
        state: ProductsWishlistState
    ): Pair<ProductsWishlistState, Command> {
        // Example: current 5, total 12, 10 items (last index 9): the end index is min(12, 9) = 9,
        // so items 5 through 9 are logged. The total is used as an inclusive index capped at the
        // last item. If current is past that end, the range is empty, and an empty list is logged
        // with the state unchanged.
        val toIndex = message.total
        val lastIndex = state.pagingState.items.lastIndex
        val lastIndices = min(toIndex, lastIndex)
        val items = state.pagingState.items.slice(message.current..lastIndices)
            .map { item ->
                ViewedProduct(
                    productId = item.productId,
                    listingId = WISHLIST_SOURCE,
                    bucketId = WISHLIST_SOURCE,
                    price = item.localPrice?.value,
                    shippingPrice = 0
                )
            }

        return state to LogViewedProductsCmd(items)
    }

    fun onItemsVisible(current: Int, total: Int) {
        messageProgram.dispatch(ProgressEffect(current, total))
    }

    /**
     * Value emitted after a successful delete, so update receives it as CachedPagingRetryMsg.
     */
    object IdleCallable: Callable<CachedPagingRetryMsg> {

        override fun call(): CachedPagingRetryMsg = CachedPagingRetryMsg
    }

    /**
     * Turns Unit side-effect results into Idle, which changes nothing in update's own branches.
     */
    object IdleMapper: Function<Unit, Idle> {

        override fun apply(it: Unit): Idle = Idle
    }

    /**
     * The count value itself is ignored.
     */
    object IdleIntegerMapper: Function<Int, CachedPagingRetryMsg> {

        override fun apply(it: Int): CachedPagingRetryMsg = CachedPagingRetryMsg
    }

    /**
     * Wraps cached rows without any page count.
     */
    object CachedPagingMapper: Function<List<WishlistModelItem>, CachedPagingResult<WishlistModelItem>> {

        override fun apply(it: List<WishlistModelItem>): CachedPagingResult<WishlistModelItem> {
            return CachedPagingResult(it)
        }
    }

    object PagingResultMapper: Function<Paginator<WishlistModelItem>, CachedPagingSyncResult<WishlistModelItem>> {

        override fun apply(it: Paginator<WishlistModelItem>): CachedPagingSyncResult<WishlistModelItem> {
            return CachedPagingSyncResult(it.items, it.totalPages)
        }
    }
}
