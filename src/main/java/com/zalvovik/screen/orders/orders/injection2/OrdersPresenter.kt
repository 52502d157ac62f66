/*
 * Runs an orders list screen as an ELM-style program. View actions and data loads are sent as
 * messages. update turns a message plus the current OrdersState into a new state and a command.
 * call runs the command as a Single that yields the next message, and render pushes each state to
 * the view. Paging is handled by a CachePagingReducer that is bound into OrdersState, and this
 * presenter also serves as that reducer's cache command handler, turning every loaded OrderItem
 * into a grouped OrderUiModel.
 */
package com.zalvovik.screen.orders.orders.injection2

import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.factory.network.OrdersPageLoader
import com.zalvovik.domain.factory.settings.CompleteOrderUseCase
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.domain.repository.OrderRepository2
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.BaseState
import com.zalvovik.elm.FilterContract
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Message
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.effects.queue.EffectQueue
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.ScreenUtils
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.paging.Handler2
import com.zalvovik.screen.core.paging.ProgramHost
import com.zalvovik.screen.core.paging.cache.CacheCommandHandler
import com.zalvovik.screen.core.paging.cache.CachePagingReducer
import com.zalvovik.screen.core.paging.cache.CachedPagingEmpty
import com.zalvovik.screen.core.paging.cache.CachedPagingNextItemsMsg
import com.zalvovik.screen.core.paging.cache.CachedPagingNextPageMsg
import com.zalvovik.screen.core.paging.cache.CachedPagingReloadMsg
import com.zalvovik.screen.core.paging.cache.CachedPagingResult
import com.zalvovik.screen.core.paging.cache.CachedPagingStartMsg
import com.zalvovik.screen.core.paging.cache.CachedPagingState
import com.zalvovik.screen.core.paging.cache.CachedPagingSyncResult
import com.zalvovik.screen.orders.orders.messages.ConfirmDeliveredOrderMsg
import com.zalvovik.screen.orders.orders.messages.DeliveredOrderCmd
import com.zalvovik.screen.orders.orders.messages.GoToAddReviewCmd
import com.zalvovik.screen.orders.orders.messages.GoToTrackingCmd
import com.zalvovik.screen.orders.orders.messages.OrderDeliveredSuccessMsg
import com.zalvovik.screen.orders.orders.messages.OrdersBtnClickedMsg
import com.zalvovik.screen.orders.orders.messages.OrdersDefaultMsg
import com.zalvovik.screen.orders.orders.view.OrdersView
import com.zalvovik.screen.orders.orders.view.action.ButtonStatus
import com.zalvovik.screen.orders.orders.view.action.OrderUiModel
import com.zalvovik.utils.AppUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import java.math.BigDecimal
import java.util.concurrent.Callable
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class OrdersPresenter(
    view: OrdersView,
    private val getOrdersUseCase: OrdersPageLoader,
    private val ordersRepository: OrderRepository2,
    private val userPrefs: AppPreferences2,
    private val navigator: Navigator,
    private val analytics: AnalyticsTracker,
    private val deliveryBasketItemUseCase: CompleteOrderUseCase,
    private val resourceManager: ResourceManager,
    programBuilder: ProgramBuilder,
) : BasePresenter<OrdersView>(view),
    com.paginate.Paginate.Callbacks,
    FilterContract<OrdersPresenter.OrdersState>,
    CacheCommandHandler<OrderUiModel, Unit>,
    Handler2<OrdersPresenter.OrdersState> {

    /**
     * Hosts the running program. Every view callback below only sends a message here, and state
     * changes reach the view through render.
     */
    private val pagingLoader = ProgramHost<OrdersState>(programBuilder, this)

    /**
     * Serves two roles: it is the sub-reducer bound in onInit, and it supplies the initial paging
     * substate used by createState. Passing this makes getCachedItems and fetchPage its data
     * sources.
     */
    private val initialPagingState = CachePagingReducer<OrderUiModel, Unit>(
        this,
        fetchParams = Unit,
        pageSize = PAGE_SIZE
    )

    /**
     * Gives the full month name and a two-digit day, for example "March, 05" in an English locale.
     * The locale is applied where the formatter is used.
     */
    private val dateFormatter = DateTimeFormat.forPattern("MMMM, dd")
    /**
     * 12-hour clock followed by an AM/PM marker, for example "09:05 AM". No locale is applied, so
     * the default locale is used.
     */
    private val timeFormatter = DateTimeFormat.forPattern("hh:mm aa")

    override fun handleEffect(msg: Message) = true

    override fun onInit() {
        super.onInit()
        analytics.trackOrdersListImpression()
        // The first lambda reads the paging substate out of OrdersState. The second writes a new
        // substate back through copy, so deliveredDialogForOrder survives paging updates.
        pagingLoader.bind(
            initialPagingState,
            { mainState: OrdersState -> mainState.pagingState },
            { subState: CachedPagingState<OrderUiModel, Unit>, mainState: OrdersState ->
                mainState.copy(pagingState = subState)
            }
        )
        pagingLoader.addHandler(this)
        // Starts from a fresh state, with the repository-driven queue and an immediate
        // CachedPagingStartMsg.
        pagingLoader.start(createState(), loadInitialMessage(), CachedPagingStartMsg)
    }

    fun createState(): OrdersState =
        OrdersState(
            pagingState = initialPagingState.initialState()
        )

    private fun loadInitialMessage(): EffectQueue<OrdersState> {
        val queue = EffectQueue<OrdersState>()
        // Each value that observeOrderIds emits is mapped to CachedPagingStartMsg, so a change in
        // the stored order ids restarts paging.
        val valueLoadMsg = ordersRepository.observeOrderIds()
            .map { CachedPagingStartMsg }
        return queue.enqueue(valueLoadMsg)
    }

    override fun onResume() {
        super.onResume()
        val state = pagingLoader.getState()
        // Restores only a program that already has a state. Before the first state exists there is
        // nothing to restore.
        if (state != null) {
            pagingLoader.restore(state)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pagingLoader.dispose()
    }

    override fun render(state: OrdersState) {
        val view = view() ?: return
        // The dialog is shown on every render while the id is set. Only ConfirmDeliveredOrderMsg
        // clears it.
        state.deliveredDialogForOrder?.let {
            view.showConfirmDeliveryDialog(it)
        }
        val p = state.pagingState
        view.setRefreshing(p.isRefreshingVisible)
        view.setRefreshEnabled(p.isRefreshingEnabled)
        view.setErrorState(p.isShowFullScreenError)

        view.setLoadingVisible(p.isFullscreenSpinnerVisible)

        view.setListVisible(p.isListVisible)

        // Shown when any loaded item failed to sync, independently of the full-screen error flag.
        view.setSyncErrorVisible(p.hasItemsWithSyncError())

        view.setEmptyVisible(p.isEmptyList())

        // hasSpinner and hasRetryButton choose the footer: a spinner while the next page loads, or
        // a retry button after that page failed.
        view.showOrders(p.items, p.hasSpinner, p.hasRetryButton)
    }

    fun onRetryScreen() {
        // Sent by the full-screen retry, which reloads from scratch rather than retrying only the
        // next page.
        pagingLoader.send(CachedPagingReloadMsg)
    }

    override fun onLoadMore() {
        // Called by the Paginate scroll listener. It is gated by isLoading and hasLoadedAllItems
        // below.
        pagingLoader.send(CachedPagingNextItemsMsg)
    }

    override fun isLoading(): Boolean {
        val state = pagingLoader.getState()
        // Before the program has a state, loading counts as blocked, so no page is asked for yet.
        return state?.pagingState?.isLoadMoreBlocked() ?: true
    }

    override fun hasLoadedAllItems(): Boolean {
        val state = pagingLoader.getState()
        // Without a state, more pages are assumed.
        return state?.pagingState?.hasLoadedAllPages() ?: false
    }

    fun onRetryNextPage() {
        // Sent by the footer retry button after a failed page load.
        pagingLoader.send(CachedPagingNextPageMsg)
    }

    fun onRefresh() {
        // Sent on pull-to-refresh.
        pagingLoader.send(CachedPagingEmpty)
    }

    fun onBackPressed() {
        navigator.goBack()
    }

    fun onButtonClicked(item: OrderUiModel) {
        // The resulting action depends on the item's orderButtonStatus and is resolved inside
        // update by resolveButtonAction.
        pagingLoader.send(OrdersBtnClickedMsg(item))
    }

    fun onItemClicked(item: OrderUiModel) {
        navigator.goToOrderDetails(
            orderId = item.id,
            showDialog = false,
            isOffline = item.order.isOffline
        )
    }

    fun confirmDelivery(orderId: String) {
        // Called from the confirmation dialog. update turns the message into DeliveredOrderCmd,
        // and call runs that command.
        pagingLoader.send(ConfirmDeliveredOrderMsg(orderId))
    }

    private fun ordersUseCaseComplete(cmd: DeliveredOrderCmd): Single<out Message> {
        // Completes the order. On success it tracks the confirmation and emits
        // OrderDeliveredSuccessMsg, which update turns into a review screen. If completion fails,
        // the Single errors and nothing is tracked.
        return deliveryBasketItemUseCase
            .completeOrder(cmd.id)
            .doOnComplete(Action {
                analytics.trackOrderDeliveryConfirmed()
            })
            .toSingle(Callable { OrderDeliveredSuccessMsg(cmd.id) })
    }

    override fun update(msg: Message, state: OrdersState): Pair<OrdersState, Command> =
        when (msg) {
            is OrdersBtnClickedMsg -> resolveButtonAction(msg.order, state)
            is OrdersDefaultMsg -> state to NoCommand
            is ConfirmDeliveredOrderMsg -> {
                // The dialog id is cleared in every case. A null id, as sent by
                // hideDeliveredDialog, only dismisses the dialog without completing anything.
                state.copy(deliveredDialogForOrder = null) to (msg.orderId?.let {
                    DeliveredOrderCmd(it)
                } ?: NoCommand)
            }
            is OrderDeliveredSuccessMsg -> {
                // Looks up the item in the current list. If that list was reloaded and the order
                // is gone, no review screen opens.
                val orderItem = state.pagingState.items.find { it.id == msg.orderId }
                if (orderItem != null) {
                    // Builds the same command as the WRITE_REVIEW button. A missing address yields
                    // empty first and last names.
                    state to GoToAddReviewCmd(
                        firstName = orderItem.order.address?.firstName ?: "",
                        lastName = orderItem.order.address?.lastName ?: "",
                        id = orderItem.id,
                        productId = orderItem.order.productId
                    )
                } else {
                    state to NoCommand
                }
            }
            else -> state to NoCommand
        }

    override fun handleCommand(cmd: Command) = true

    /**
     * Navigation commands run their navigator call on the Android main thread and then report
     * Idle. Any command not listed here also yields Idle.
     */
    override fun call(cmd: Command): Single<out Message> =
        when (cmd) {
            is GoToAddReviewCmd -> Single.fromCallable {
                navigator.goToAddReview(
                    basketId = cmd.id,
                    entityId = cmd.productId,
                    canBeAnonymous = false,
                    firstName = cmd.firstName,
                    lastName = cmd.lastName
                )
            }
                .subscribeOn(AndroidSchedulers.mainThread())
                .map { Idle }
            is GoToTrackingCmd -> Single.fromCallable {
                navigator.goToTracking(cmd.id)
            }
                .subscribeOn(AndroidSchedulers.mainThread())
                .map { Idle }
            is DeliveredOrderCmd -> ordersUseCaseComplete(cmd)
            else -> Single.just(Idle)
        }

    private fun resolveButtonAction(
        item: OrderUiModel,
        state: OrdersState
    ): Pair<OrdersState, Command> =
        when (item.orderButtonStatus) {
            // Chosen when item.review is true, which toOrderListItem checks before every other
            // status.
            ButtonStatus.WRITE_REVIEW -> {
                state to GoToAddReviewCmd(
                    firstName = item.order.address?.firstName ?: "",
                    lastName = item.order.address?.lastName ?: "",
                    id = item.id,
                    productId = item.order.productId
                )
            }
            // Only records which order needs the dialog. Nothing is completed until the user
            // confirms through confirmDelivery.
            ButtonStatus.CONFIRM_DELIVERY -> {
                state.copy(deliveredDialogForOrder = item.id) to NoCommand
            }
            // Chosen when the order has checkpoints and its status is not a final or cancelled
            // one.
            ButtonStatus.TRACKING -> state to GoToTrackingCmd(item.id)
            else -> state to NoCommand
        }

    override fun getCachedItems(
        limit: Int,
        params: Unit
    ): Single<CachedPagingResult<OrderUiModel>> {
        // The cached load always asks for page 1 with the given limit and reports no page count.
        return getOrdersUseCase.getOrdersPage(true, limit, 1).map { results ->
            val items = results.items.map { item -> toOrderListItem(item) }
            val groupedItems = groupByOrderNumber(items)
            CachedPagingResult(groupedItems)
        }
    }

    override fun fetchPage(
        page: Int,
        limit: Int,
        params: Unit
    ): Single<CachedPagingSyncResult<OrderUiModel>> {
        // Network pages pass totalPages along with the items. Grouping runs on one page at a time,
        // so a delivery split across two pages gets a header on each page.
        return getOrdersUseCase.getOrdersPage(false, limit, page).map { results ->
            val items = results.items.map { item -> toOrderListItem(item) }
            val groupedItems = groupByOrderNumber(items)
            CachedPagingSyncResult(groupedItems, results.totalPages)
        }
    }

    fun toOrderListItem(item: OrderItem): OrderUiModel {
        // Both the date and the time are converted to the device's default time zone before
        // printing. The date uses the supported app locale.
        val orderCreatedAt = dateFormatter.withLocale(ScreenUtils.getSupportedLocale())
            .print(item.orderCreatedAt.withZone(DateTimeZone.getDefault()))
        val orderCreatedAtTime = timeFormatter.print(item.orderCreatedAt.withZone(DateTimeZone.getDefault()))
        // A points price needs both isForPoints and a non-null priceInPoints. The same number
        // selects the plural form and fills the placeholder, for example 1 picks the singular form
        // and 250 prints "250".
        val priceText = if (item.isForPoints && item.priceInPoints != null) {
            resourceManager.getQuantityString(
                R.plurals.points_format,
                item.priceInPoints!!,
                item.priceInPoints
            )
        } else {
            val price = item.calculatePriceEuro()
            if (price != null) {
                // Building the BigDecimal from the number's text keeps its printed digits. A
                // missing currencyKey falls back to "EUR", and the locale comes from the user's
                // country.
                AppUtils.formatPrice(
                    BigDecimal(price.toString()),
                    item.currencyKey ?: "EUR",
                    userPrefs.getCountry().getPriceLocale()
                )
            } else {
                // With no price, the total label is filled with an empty string.
                null
            }
        }

        val formattedOrderStatusLabel = when {
            // Offline purchases show the store name; every other order shows its tracking status.
            item.isOffline -> resourceManager.getFormattedString(R.string.bought_at, item.storeName.toString())
            else -> resourceManager.getFormattedString(R.string.order_status_format, item.trackingStatus)
        }
        val formattedTotalLabel = resourceManager.getFormattedString(
            R.string.total_with_placeholder_android,
            priceText ?: ""
        )

        // Checks run top to bottom and the first match wins. A pending review beats everything,
        // even an offline order, and cancelled or refunded orders never get a button.
        val orderStatus = when {
            item.review == true -> ButtonStatus.WRITE_REVIEW
            item.isOffline -> ButtonStatus.NONE
            item.status?.slug in listOf(
                "cancelled",
                "refund"
            ) -> ButtonStatus.NONE
            // This check comes before the final-status check. For example, an online order with
            // status "delivered" and haveYouReceived true still gets CONFIRM_DELIVERY.
            item.haveYouReceived == true -> ButtonStatus.CONFIRM_DELIVERY
            // An order without checkpoints has nothing to track, so it gets no button.
            item.checkpoints.isNullOrEmpty() -> ButtonStatus.NONE
            item.status?.slug in listOf(
                "completed",
                "sale_completed",
                "delivered"
            ) -> ButtonStatus.NONE
            else -> ButtonStatus.TRACKING
        }

        // Null name and quantity become "" and 0, so the model carries no nulls for them.
        return OrderUiModel(
            order = item,
            id = item.id,
            orderButtonStatus = orderStatus,
            formattedDate = orderCreatedAt,
            orderStatus = formattedOrderStatusLabel,
            formattedPrice = formattedTotalLabel,
            imageUrl = item.imageUrl,
            productName = item.productName ?: "",
            formattedTime = orderCreatedAtTime,
            transactionQuantity = item.transactionItemsQuantity ?: 0
        )
    }

    fun openOrder(order: OrderItem) {
        // Opens the receipt by transactionId, not by the order id used elsewhere.
        navigator.goToInStoreReceipt(order.transactionId)
    }

    // Groups items by delivery; the first item of each group gets a header
    private fun groupByOrderNumber(list: List<OrderUiModel>): List<OrderUiModel> {
        // groupBy keeps groups in first-appearance order and keeps item order within each group.
        // For example, [A(d1), B(d2), C(d1)] becomes [A, C, B], with headers on A and B and no
        // divider after C or B.
        val listMap = list.groupBy { item -> item.order.updateDeliveryId }
        val listWithNumberOfOrders: MutableList<OrderUiModel> = ArrayList()
        listMap.entries.forEach { orderListWithSameOrderNumber ->

            val newList = orderListWithSameOrderNumber.value.toMutableList()
            // A group created by groupBy is never empty, so index 0 exists. A single-item group
            // gets both the header and the missing divider.
            newList[0] = newList[0].copy(hasHeader = true)
            newList[newList.size - 1] = newList[newList.size - 1].copy(hasDivider = false)

            listWithNumberOfOrders.addAll(newList)
        }
        return listWithNumberOfOrders
    }

    fun hideDeliveredDialog() {
        // A null id only clears the dialog state without completing any order.
        pagingLoader.send(ConfirmDeliveredOrderMsg(null))
    }

    /**
     * deliveredDialogForOrder holds the id of the order awaiting delivery confirmation, or null
     * when no dialog should show.
     */
    data class OrdersState(
        val pagingState: CachedPagingState<OrderUiModel, Unit>,
        val deliveredDialogForOrder: String? = null
    ) : BaseState()

    companion object {
        /**
         * Page size handed to the CachePagingReducer.
         */
        const private val PAGE_SIZE = 10
    }
}
