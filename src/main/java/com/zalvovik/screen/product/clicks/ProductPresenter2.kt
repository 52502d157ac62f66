/*
 * Drives the product card through a program built from this presenter, which supplies update, call
 * and render. Messages arrive from dispatch, from the product-selection stream and from the cart
 * stream. update sends each message to the paging reducer that claims it or to ProductReducer, and
 * call sends the resulting commands the same way, with ProductCommandHandler taking the rest. The
 * state starts from OpenProductParameters and the session, and each recommendation row keeps its
 * own PagingState inside ProductState. onInit starts the program before subscribing, and onDestroy
 * disposes it.
 */
package com.zalvovik.screen.product.clicks

import com.zalvovik.di.factories.PerformanceTraces
import com.zalvovik.domain.cart.CartItemsStreamUseCase
import com.zalvovik.domain.model.MembershipLevel
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.SettingsRepository
import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.toOptional
import com.zalvovik.elm.Command
import com.zalvovik.elm.Message
import com.zalvovik.elm.MviPresenter
import com.zalvovik.elm.Program
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.screen.core.data.PagingReducer
import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.paging.LogThrowableCommand
import com.zalvovik.screen.product.clicks.ProductMessages.OnCartSizeUpdatedMsg
import com.zalvovik.screen.product.model.OpenProductParameters
import com.zalvovik.screen.product.model.OtherProductsFetchParams
import com.zalvovik.screen.product.view.ProductHeaderView
import com.zalvovik.screen.product.view.ProductScreenView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Runs the product card as a program: ProductReducer updates the state, two paging reducers load
 * the similar and also-bought rows, ProductCommandHandler runs the commands, render draws the
 * state through ProductScreenView.
 */
class ProductPresenter2(
    view: ProductScreenView,
    private val openProductParameters: OpenProductParameters,
    private val cartItemsStreamUseCase: CartItemsStreamUseCase,
    private val productSelectionSubject: ProductSelectionSubject,
    private val navigator: Navigator,
    private val sessionStore: SessionStore,
    private val productCommandHandler: ProductCommandHandler,
    private val performanceTraces: PerformanceTraces,
    private val settingsRepository: SettingsRepository,
    relatedProductsLoader: RelatedProductsLoader,
    otherProductsLoader: OtherProductsLoader,
    programBuilder: ProgramBuilder,
    private val settingsRepository2: SettingsRepository2,
    private val productReducer: ProductReducer
) : BasePresenter<ProductScreenView>(view), MviPresenter<ProductState> {

    /**
     * Built in the constructor with this presenter as its update, call and render source; every
     * dispatch and getState below goes through it.
     */
    private val program: Program<ProductState> = programBuilder.build(this)

    /**
     * Placeholder fetch parameters for both rows until the product loads: query and language are
     * blank, and a card opened without a product id gets an empty id.
     * ProductReducer.onProductLoaded replaces them with the product's id, name, category and the
     * user's language.
     */
    private val emptyParams = OtherProductsFetchParams(
        productId = openProductParameters.productId.orEmpty(),
        query = "",
        userCountryLanguage = ""
    )
    /**
     * Each pager gets its own namespace, which is how handleEffect and handleCommand tell the
     * similar row's messages and commands from the also-bought row's, though both start from the
     * same placeholder params.
     */
    private val similarPager = PagingReducer(otherProductsLoader, emptyParams, SIMILAR_PRODUCTS_PAGING_NAMESPACE)
    private val alsoBoughtPager = PagingReducer(relatedProductsLoader, emptyParams, ALSO_BOUGHT_PAGING_NAMESPACE)

    override fun onInit() {
        super.onInit()
        performanceTraces.productDetails.start()
        // The program is started with the initial state before either subscription below is made,
        // so their messages arrive after the first state exists.
        program.start(initialState())
        // the buyer-protection page's "add to cart" publishes this card's product, then closes
        productSelectionSubject.productIds()
            .filter { it == (getState()?.product?.id ?: openProductParameters.productId) }
            .subscribe { program.dispatch(ProductMessages.OnAddToCartClick(1)) }
            .bind()
        // Each cart change becomes OnCartSizeUpdatedMsg on the main thread, where ProductReducer
        // sums the item quantities into cartSize; the error callback dispatches nothing.
        cartItemsStreamUseCase.observeCartItems()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ program.dispatch(OnCartSizeUpdatedMsg(it)) }, { })
            .bind()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the program once the screen is destroyed, after the base class's own teardown
        // has run.
        program.dispose()
    }

    /**
     * The controller's clicks and picks come in here.
     */
    fun dispatch(msg: Message) {
        // Controller messages take the same path as the stream messages from onInit: update first,
        // then call for the returned command.
        program.dispatch(msg)
    }

    /**
     * Null while the program holds no state; the product-selection filter in onInit then falls
     * back to the opened product id, as it does while the product is not loaded.
     */
    fun getState(): ProductState? = program.getState()

    /**
     * Country, currency and sign-in are read from the session once, when the card opens; both rows
     * start from their pagers' initial states, and the two flags come from the two settings
     * repositories.
     */
    private fun initialState() = ProductState(
        similarProductsState = similarPager.initialState,
        alsoBoughtProductsState = alsoBoughtPager.initialState,
        initialParams = openProductParameters,
        userCountry = sessionStore.country,
        userCurrency = sessionStore.currency,
        isAuthorized = sessionStore.isLoggedIn,
        // "buy now" unless the buyNowTest experiment's disabled arm; the free-shipping block as remote config says
        hasInstantPayment = !settingsRepository.isEnabled(),
        hideFreeShippingBlock = settingsRepository2.isEnabled()
    )

    /**
     * The pagers are asked first, similar before also-bought. A message either one claims changes
     * only that pager's PagingState and returns that pager's command, leaving the rest of the
     * state as it was; every other message goes to ProductReducer.
     */
    override fun update(msg: Message, state: ProductState): Pair<ProductState, Command> = when {
        similarPager.handleEffect(msg) -> similarPager.update(msg, state.similarProductsState)
            .let { (paging, cmd) -> state.copy(similarProductsState = paging) to cmd }
        alsoBoughtPager.handleEffect(msg) -> alsoBoughtPager.update(msg, state.alsoBoughtProductsState)
            .let { (paging, cmd) -> state.copy(alsoBoughtProductsState = paging) to cmd }
        else -> productReducer.update(msg, state)
    }

    /**
     * LogThrowableCommand is matched before the pagers, so it reaches ProductCommandHandler even
     * if a pager's handleCommand would also accept it. Paging commands go to their pager's call;
     * the rest go to ProductCommandHandler together with withView for view actions.
     */
    override fun call(cmd: Command): Single<out Message> = when {
        cmd is LogThrowableCommand -> productCommandHandler.handle(cmd, ::withView)
        similarPager.handleCommand(cmd) -> similarPager.call(cmd)
        alsoBoughtPager.handleCommand(cmd) -> alsoBoughtPager.call(cmd)
        else -> productCommandHandler.handle(cmd, ::withView)
    }

    /**
     * Runs a view action only while a view is attached; with none, the action is dropped, so
     * command handling needs no null check of its own.
     */
    private fun withView(action: (ProductScreenView) -> Unit) {
        view()?.let(action)
    }

    override fun render(state: ProductState) {
        // Every block is set from the full state on each render; with no view attached, nothing is
        // drawn.
        val view = view() ?: return
        val language = state.userCountry.language
        view.setSkeletonVisibility(state.isSkeletonVisible)
        view.setProgressBarVisibility(state.isProgressBarVisible)
        view.setErrorVisibility(state.isErrorVisible, state.isScanError)
        view.setContentVisibility(state.isContentVisible)
        view.setContentLayoutVisibility(state.isContentLayoutVisible)
        view.setFooterVisibility(state.isFooterVisible)
        // a reservable product's footer has the one-click button, as reserve; first, as the swap renews the footer's views
        view.setHasInstantPayment(state.hasInstantPayment || state.product != null && state.canReserve())
        // The same canReserve check that makes OnOrderClickMsg choose OFFLINE_RESERVATION also
        // picks the reservation text here.
        view.setInstantPaymentBtnText(state.canReserve())
        // Product blocks are drawn only once a product is loaded; the flags, buttons, counts and
        // rows below update either way. qualityType indexes MembershipLevel by ordinal, and an
        // out-of-range value such as -1 falls back to DEFAULT.
        state.product?.let { product ->
            view.setProductHeader(
                ProductHeaderView.ProductHeaderModel(
                    state.productName,
                    product.rating,
                    product.ratesCount,
                    product.soldCount,
                    MembershipLevel.values().getOrElse(product.qualityType) { MembershipLevel.DEFAULT }
                )
            )
            view.setProductImages(state.images)
            // The mini info uses the first image, or an empty string when the product has none.
            view.setProductInfo(state.productName, state.images.firstOrNull().orEmpty())
            view.setFooterPrice(state.footerPrice, language)
            view.setFooterOldPrice(state.footerOldPrice, language)
            if (state.initialParams.isForPoints) {
                // The cheapest points price is shown: prices 500 and 250 show 250, and an empty
                // list shows 0.
                view.setFooterPointsPrice(product.pointsPrices.minOrNull() ?: 0)
            }
            view.setColors(state.selectedColor, state.colorUiModels)
            view.setColorPickerVisibility(state.hasColors)
            // With no availability list, every size is passed as available.
            view.setSizes(state.sizes, state.availableSizes ?: state.sizes)
            view.setSelectedSize(state.selectedSize.toOptional())
            view.setSizePickerVisibility(state.hasSizes)
            // The size-chart button needs both sizes and needToShowSizeChart, which
            // onProductLoaded and SizesChecked set.
            view.setSizeChartButtonVisibility(state.hasSizes && state.needToShowSizeChart)
            product.productTargetAudience?.let { view.setChartSizes(it, state.sizes) }
            view.showDiscount(state.discount, state.shouldShowDiscount)
            view.showBadges(state.badges)
            view.showDescription(product.description.isNotBlank(), product.description)
            view.showDiscretePackaging(product.is18Plus)
            product.merchantInfo?.let { view.showMerchantInfo(it) }
            // The merchant block is filled only when merchantInfo exists, and its visibility
            // follows the same null check.
            view.setMerchantInfoVisibility(product.merchantInfo != null)
            view.showShippingBlock(
                state.shouldShowFreeShippingBanner,
                product.shippingPrice,
                language,
                product.minShippingTime,
                product.maxShippingTime
            )
            view.setDealEndDate(product.dealEndDate)
            view.setHighRatingBlockVisible(state.hasHighRatingBlock)
            view.setAvailableOfflineBlockVisible(state.hasAvailableOfflineBlock)
            view.setupSelectProductQuantityWidget(product, state.userCurrency)
        }
        view.setSelectProductQuantityVisibility(state.selectQuantityShown)
        // On a points card, a known shortfall (hasEnoughPoints false) overrides the reducer's
        // button state with NotEnoughPoints. Null, meaning the balance or price is not known yet,
        // keeps addToCartButtonState.
        view.setAddToCartState(
            if (state.initialParams.isForPoints && state.hasEnoughPoints == false) PurchaseState.NotEnoughPoints
            else state.addToCartButtonState
        )
        view.setAddToCartVisible(state.product != null)
        view.setAddToCartErrorVisible(state.isAddToCartErrorVisible)
        view.setAddToCartSuccessSheetVisibility(state.isAddToCartSuccessVisible)
        // cartSize stays null until the cart stream first reports; the footer shows 0 meanwhile.
        view.setFooterCartCount(state.cartSize ?: 0)
        // A null isInWishlist, before the status loads, is drawn as not in the wishlist.
        view.setProductIsInWishlist(state.isInWishlist == true)
        view.setWishlistButtonLoading(state.isWishlistStatusLoading)
        // Before reviews load, the list is empty; before the product loads, the rating is 0.
        view.renderReviews(state.reviews.orEmpty(), state.product?.rating ?: 0f, state.reviewsCount)
        renderOther(view, state.similarProductsState, isSimilar = true)
        renderOther(view, state.alsoBoughtProductsState, isSimilar = false)
        view.setSizeChartDialogVisibility(state.sizeChartIsShown)
        // One loading indicator covers both an instant payment and an offline reservation that is
        // starting.
        view.setInstantPaymentLoading(state.isInstantPaymentStarting || state.isOfflineReservationStarting)
        view.showOfflineMoreInfoButton(state.initialParams.isInStoreProduct)
    }

    /**
     * isSimilar picks which row's view methods are used; each row is shown only while its
     * PagingState holds items.
     */
    private fun renderOther(
        view: ProductScreenView,
        paging: PagingState<ProductItem, OtherProductsFetchParams>,
        isSimilar: Boolean
    ) {
        if (isSimilar) {
            view.renderSimilarProducts(paging.items, paging.hasRetryButton, paging.hasSpinner)
            view.showSimilarProducts(paging.items.isNotEmpty())
        } else {
            view.renderAlsoBoughtProducts(paging.items, paging.hasRetryButton, paging.hasSpinner)
            view.showAlsoBought(paging.items.isNotEmpty())
        }
    }

    companion object {
        // The namespaces ProductCommandHandler's ShowLoadingCmd and ClearCartCmd start.
        const val SIMILAR_PRODUCTS_PAGING_NAMESPACE = "SIMILAR_PRODUCTS_PAGING_NAMESPACE"
        const val ALSO_BOUGHT_PAGING_NAMESPACE = "ALSO_BOUGHT_PAGING_NAMESPACE"
    }
}
