/*
 * Computes the product card's next state: update matches each message and returns a copied
 * ProductState with one command, often a Batch. Loading runs load, which sends LoadProduct plus
 * wishlist and reviews requests when an id is known; the loaded product then comes back through
 * onProductLoaded, which fills the state, sets both rows' fetch parameters and queues follow-up
 * commands. Purchases go through deferredAction: a click records the wanted mode, continuePurchase
 * asks for a missing size or colour, and a size picked on the dialog resumes it. Failed commands
 * come back as CommandResult, and onCommandFailed ends the matching loading flag.
 */
package com.zalvovik.screen.product.clicks

import com.zalvovik.R
import com.zalvovik.domain.catalog.RecommendationType
import com.zalvovik.elm.Batch
import com.zalvovik.elm.Command
import com.zalvovik.elm.CommandResult
import com.zalvovik.elm.Init
import com.zalvovik.elm.Message
import com.zalvovik.elm.NoCommand
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.product.clicks.ProductCommands.*
import com.zalvovik.screen.product.clicks.ProductMessages.*
import com.zalvovik.screen.product.model.OtherProductsFetchParams
import com.zalvovik.screen.widget.trust.TrustBlockTypes

/**
 * The product card's update: turns each message and the current ProductState into the next
 * state and the commands ProductCommandHandler runs.
 */
class ProductReducer(private val resourceManager: ResourceManager) {

    /**
     * Init, retry and refresh all restart through load, and any CommandResult goes to
     * onCommandFailed. A size picked on the dialog resumes the pending purchase, while a colour
     * picked there only updates the selection; dismissing a dialog clears deferredAction, so a
     * later pick starts nothing. OnAddedToCartMsg adds at least one to cartSize (null and quantity
     * 0 give 1), and a cart update sums quantities (items of 2 and 3 give 5). Unlisted messages
     * keep the state and send NoCommand.
     */
    fun update(msg: Message, state: ProductState): Pair<ProductState, Command> = when (msg) {
        is Init, is OnRetryClickMsg, is OnRefreshMsg -> load(state)
        is OnProductLoaded -> onProductLoaded(msg, state)
        is OnErrorMsg -> state.copy(
            isSkeletonVisible = false,
            isProgressBarVisible = false,
            isContentVisible = false,
            isErrorVisible = true
        ) to NoCommand
        is CommandResult -> onCommandFailed(msg, state)

        is OnWishlistStatusLoadedMsg -> state.copy(
            isInWishlist = msg.isInWishlist,
            wishlistItemId = msg.wishlistItemId,
            isWishlistStatusLoading = false
        ) to NoCommand
        is OnWishlistClickMsg -> onWishlistClick(state)
        is OnAddedToWishlistMsg -> state.copy(
            isInWishlist = true,
            wishlistItemId = msg.wishlistItemId,
            isWishlistStatusLoading = false
        ) to NoCommand
        is OnRemovedFromWishlistMsg -> state.copy(
            isInWishlist = false,
            wishlistItemId = null,
            isWishlistStatusLoading = false
        ) to NoCommand
        is OnWishlistErrorMsg -> state.copy(isWishlistStatusLoading = false) to
                ShowMessageCmd(R.string.error_unknown)

        is OnReviewsRequestedMsg -> state.copy(areReviewsLoading = true) to
                LoadReviewsCmd(state.product?.id ?: state.initialParams.productId.orEmpty())
        is OnReviewsLoadedMsg -> state.copy(
            reviews = msg.reviews,
            reviewsCount = msg.totalCount,
            areReviewsLoading = false
        ) to NoCommand

        is OnCartSizeUpdatedMsg -> state.copy(cartSize = msg.cartItems.sumOf { it.quantity }) to NoCommand
        is OnUserPointsLoadedMsg -> state.copy(
            currentPoints = msg.currentPoints,
            hasEnoughPoints = hasEnoughPoints(state, msg.currentPoints)
        ) to NoCommand

        is OnSelectColorClickMsg -> state to ShowPickColorDialog(state.colors)
        is OnSelectSizeClickMsg -> state to ShowPickSizeDialog(state.sizes)
        is OnSelectedColor -> state.copy(selectedColor = msg.color).withColorItems() to NoCommand
        is OnPickedColorOnDialog -> state.copy(selectedColor = msg.color).withColorItems() to NoCommand
        is OnSelectedSize -> state.copy(selectedSize = msg.size) to NoCommand
        is OnPickedSizeOnDialog -> continuePurchase(state.copy(selectedSize = msg.size))
        is OnSizeGuideClickMsg -> state.copy(sizeChartIsShown = true) to NoCommand
        is OnSizeGuideDismissedMsg -> state.copy(sizeChartIsShown = false) to NoCommand
        is OnColorDialogDismissedMsg, is OnSizeDialogDismissedMsg, is OnCloseDialogMsg ->
            state.copy(deferredAction = PurchaseMode.UNDEFINED) to NoCommand

        is OnAddToCartClick -> continuePurchase(
            state.copy(deferredAction = PurchaseMode.ADD_TO_CART, quantity = msg.quantity)
        )
        // the one-click button reserves a product the store holds (canReserve), else pays at once
        is OnOrderClickMsg -> continuePurchase(state.copy(
            deferredAction = if (state.canReserve()) PurchaseMode.OFFLINE_RESERVATION else PurchaseMode.INSTANT_PAYMENT
        ))
        is OnAddedToCartMsg -> state.copy(
            addToCartButtonState = PurchaseState.Active,
            isAddToCartSuccessVisible = true,
            isAddToCartErrorVisible = false,
            cartSize = (state.cartSize ?: 0) + maxOf(state.quantity, 1)
        ) to OpenLoginCmd
        is OnSuccessSheetTimerEnded -> state.copy(isAddToCartSuccessVisible = false) to NoCommand
        is OnAddToCartErrorMsg -> state.copy(
            addToCartButtonState = PurchaseState.Active,
            isAddToCartErrorVisible = true
        ) to NoCommand
        is OnRedirectToCartMsg -> state to OpenCartCmd
        is OnInstantPaymentStarted -> state.copy(isInstantPaymentStarting = false) to NoCommand
        is OnOfflineReservationStarted -> state.copy(isOfflineReservationStarting = false) to NoCommand

        is OnShareClickMsg -> state.product?.let { product ->
            state to ShowShareDialog(
                product.id,
                product.name,
                product.description,
                product.mainImage ?: state.images.firstOrNull().orEmpty(),
                state.initialParams.isForPoints
            )
        } ?: (state to NoCommand)
        is OnPickedSharingChannel -> state.product?.let { product ->
            state to LogSharingChannelSelected(
                product,
                msg.sharingChannel,
                state.isInWishlist == true,
                state.initialParams.impressionSource,
                state.initialParams.impressionList,
                state.initialParams.productPosition,
                state.initialParams.sourceCategoryTitle
            )
        } ?: (state to NoCommand)
        is OnPhotoClick -> state to GoToPhotosGallery(state.images, msg.position)
        is OnDescriptionClickMsg -> state.product?.let {
            // Opening the description sets descriptionViewed, which LogAddToCartEvent later
            // reports; without a loaded product, the click does nothing.
            state.copy(descriptionViewed = true) to GoToDescriptionCmd(it.id, it.description)
        } ?: (state to NoCommand)
        is OnReportClickMsg -> state to GoToReportProduct(state.product?.id ?: state.initialParams.productId.orEmpty())
        is OnBuyerProtectionClickMsg -> state to Batch(
            LogTrustProductEvent(TrustBlockTypes.BUYER_PROTECTION),
            GoToBuyerProtection(state.product?.id ?: state.initialParams.productId.orEmpty())
        )
        is OnShippingInfoClickMsg -> state.product?.let {
            // The delivery screen needs the loaded product's deliveryInfo, so the click is ignored
            // before loading; otherwise the trust event is logged and the screen opened in one
            // batch.
            state to Batch(LogTrustProductEvent(TrustBlockTypes.DELIVERY), GoToDeliveryDateScreen(it.deliveryInfo))
        } ?: (state to NoCommand)
        is OnSimilarProductClick -> state to GoToOtherProductCmd(
            msg.item, msg.item.id, null, state.initialParams.listingId, RecommendationType.Similar
        )
        is OnAlsoBoughtProductClick -> state to GoToOtherProductCmd(
            msg.item, msg.item.id, msg.parentBucketId, state.initialParams.listingId, RecommendationType.AlsoBought
        )
        is OnBackPressedMsg -> state to CloseScreenCmd
        is SizesChecked -> state.copy(needToShowSizeChart = msg.sizesExists) to NoCommand
        else -> state to NoCommand
    }

    private fun load(state: ProductState): Pair<ProductState, Command> {
        val params = state.initialParams
        val productId = params.productId
        // LoadProduct is always sent, and its EAN and merchant id let a card opened without a
        // product id still find its product.
        val commands = mutableListOf<Command>(
            LoadProduct(
                productId,
                params.listingId,
                params.bucketId,
                params.isForPoints,
                params.productEan,
                params.merchantId
            )
        )
        // Without an id (a scanned EAN) the wishlist and reviews wait for the product.
        if (!productId.isNullOrEmpty()) {
            commands += LoadProductWishlistStateCmd(productId, params.isForPoints)
            commands += LoadReviewsCmd(productId)
        }
        // The skeleton shows only on a first load; when a product is already present, as on a
        // refresh, its content stays while isProductLoading is set. The wishlist and reviews
        // loading flags are raised only when their commands were queued above.
        return state.reset().copy(
            isSkeletonVisible = state.product == null,
            isProductLoading = true,
            isWishlistStatusLoading = !productId.isNullOrEmpty(),
            areReviewsLoading = !productId.isNullOrEmpty()
        ) to Batch(commands.toSet())
    }

    private fun onProductLoaded(msg: OnProductLoaded, state: ProductState): Pair<ProductState, Command> {
        val product = msg.product
        // Merges the loaded product into the state, together with the preloaded product the card
        // was opened with.
        val loaded = state.updateWithProduct(product, state.initialParams.preloadedProduct, resourceManager)
        // Both rows get these same parameters, replacing the placeholders ProductPresenter2
        // started them with, so their next page requests use the real product.
        val fetchParams = OtherProductsFetchParams(
            productId = product.id,
            query = product.name,
            businessCategoryId = product.businessCategoryId,
            userCountryLanguage = state.userCountry.language
        )
        val newState = loaded.copy(
            isSkeletonVisible = false,
            isProgressBarVisible = false,
            isErrorVisible = false,
            isContentVisible = true,
            isContentLayoutVisible = true,
            isFooterVisible = true,
            isProductLayoutReady = true,
            currentPoints = msg.pointsBalance,
            hasEnoughPoints = hasEnoughPoints(loaded, msg.pointsBalance),
            needToShowSizeChart = product.needToShowSizeChart,
            similarProductsState = loaded.similarProductsState.copy(fetchParams = fetchParams),
            alsoBoughtProductsState = loaded.alsoBoughtProductsState.copy(fetchParams = fetchParams)
        )
        // A set holds the follow-up commands, so the batch carries each command once.
        val commands = mutableSetOf<Command>(ShowLoadingCmd, ClearCartCmd)
        // the deal-of-the-hour gate (OneHourPrompts, whose rule counts the card's openings) is asked on each opening
        commands += ShowEmptyStateCmd
        // the size guide shows once the seeded charts hold the product's audience and sizes
        product.productTargetAudience?.let { commands += CheckSizesInCache(it, loaded.sizes.map { size -> size.value }) }
        // For a card opened by EAN, the wishlist and reviews requests that load skipped are sent
        // now with the loaded id; when an id was known, load already sent them and they are not
        // repeated.
        if (state.initialParams.productId.isNullOrEmpty()) {
            commands += LoadProductWishlistStateCmd(product.id, state.initialParams.isForPoints)
            commands += LoadReviewsCmd(product.id)
        }
        // Records the view time of the product's category at loading time, and only for a product
        // that has a category.
        product.businessCategoryId?.let { commands += UpdateCategoryViewTime(it, org.joda.time.DateTime.now()) }
        // the button's state from the loaded product and the points balance (updateWithProduct had neither yet)
        return newState.copy(addToCartButtonState = resolveAvailability(newState)) to Batch(commands)
    }

    /**
     * Each failure ends the loading its command started. A failed LoadProduct shows the error
     * screen. Add-to-cart and wishlist failures are fed back through update as their error
     * messages, so they share one outcome; for example, a failed RemoveFromWishlistCmd ends the
     * wishlist loading and shows the unknown-error message. Failures of other commands leave the
     * state unchanged.
     */
    private fun onCommandFailed(msg: CommandResult, state: ProductState): Pair<ProductState, Command> =
        when (msg.command) {
            is LoadProduct -> state.copy(
                isSkeletonVisible = false,
                isProgressBarVisible = false,
                isContentVisible = false,
                isProductLoading = false,
                isErrorVisible = true
            ) to NoCommand
            is AddToCart -> update(OnAddToCartErrorMsg, state)
            is AddToWishlistCmd, is RemoveFromWishlistCmd, is LoadProductWishlistStateCmd ->
                update(OnWishlistErrorMsg, state)
            is LoadReviewsCmd -> state.copy(areReviewsLoading = false) to NoCommand
            // a purchase that could not start (a signed-out reservation's AuthRequiredException) stops its button's loading
            is StartInstantPayment -> state.copy(isInstantPaymentStarting = false) to NoCommand
            is StartOfflineReservation -> state.copy(isOfflineReservationStarting = false) to NoCommand
            else -> state to NoCommand
        }

    /**
     * Ignored without a product or while a wishlist request runs, so quick repeated taps send one
     * request.
     */
    private fun onWishlistClick(state: ProductState): Pair<ProductState, Command> {
        val product = state.product ?: return state to NoCommand
        if (state.isWishlistStatusLoading) return state to NoCommand
        val itemId = state.wishlistItemId
        // Removal needs both isInWishlist true and a known wishlistItemId; otherwise, including
        // isInWishlist true with a null id, the click adds the product and logs the add event.
        return if (state.isInWishlist == true && itemId != null) {
            state.copy(isWishlistStatusLoading = true) to RemoveFromWishlistCmd(itemId)
        } else {
            state.copy(isWishlistStatusLoading = true) to Batch(
                AddToWishlistCmd(product.id, state.initialParams.isForPoints, state.initialParams.bucketId),
                LogAddToWishlistEvent(product)
            )
        }
    }

    /**
     * The pending purchase goes on once a size (when the product has sizes) and a colour (when it
     * has several) are chosen; a missing choice opens its picker first.
     */
    private fun continuePurchase(state: ProductState): Pair<ProductState, Command> {
        // Before the product loads, nothing is sent, and the mode set by the click stays in the
        // returned state.
        val product = state.product ?: return state to NoCommand
        // Size is asked before colour; the returned state keeps deferredAction, which lets
        // OnPickedSizeOnDialog come back here and carry on.
        if (state.sizes.isNotEmpty() && state.selectedSize == null) {
            return state to ShowPickSizeDialog(state.sizes)
        }
        // A product with one colour or none is never asked for a colour.
        if (state.colors.size > 1 && state.selectedColor == null) {
            return state to ShowPickColorDialog(state.colors)
        }
        // A missing selection matches any variant, and a variant without a colour matches any
        // colour; with size M picked and no colour, the first variant of size M is taken. If none
        // matches, a message is shown and deferredAction stays set.
        val variant = product.variants.firstOrNull {
            (state.selectedSize == null || it.size == state.selectedSize) &&
                    (state.selectedColor == null || it.color == null || it.color == state.selectedColor)
        } ?: return state to ShowMessageCmd(R.string.product_variant_unavailable)
        val params = state.initialParams
        // The mode is cleared once its command is sent, so a later size pick does not repeat the
        // purchase; UNDEFINED sends nothing.
        return when (state.deferredAction) {
            PurchaseMode.INSTANT_PAYMENT -> state.copy(
                isInstantPaymentStarting = true,
                deferredAction = PurchaseMode.UNDEFINED
            ) to StartInstantPayment(product, variant)
            // the store is the product's merchant (the scanner opens a card with its store's id as merchantId)
            PurchaseMode.OFFLINE_RESERVATION -> state.copy(
                isOfflineReservationStarting = true,
                deferredAction = PurchaseMode.UNDEFINED
            ) to StartOfflineReservation(
                product, variant, params.merchantId ?: product.merchantInfo?.id?.value.orEmpty(), state.didAllowToStartAuth
            )
            // Quantity 0 is sent as 1, the same floor OnAddedToCartMsg uses when it adds to
            // cartSize; the button shows loading until OnAddedToCartMsg or a failure sets it back
            // to Active.
            PurchaseMode.ADD_TO_CART -> state.copy(
                addToCartButtonState = PurchaseState.Loading,
                isAddToCartErrorVisible = false,
                deferredAction = PurchaseMode.UNDEFINED
            ) to Batch(
                AddToCart(
                    variant.id,
                    params.listingId,
                    params.bucketId,
                    params.isForPoints,
                    maxOf(state.quantity, 1),
                    params.isInStoreProduct
                ),
                LogAddToCartEvent(
                    product,
                    state.selectedColor,
                    state.selectedSize,
                    params.impressionSource,
                    params.impressionList,
                    state.descriptionViewed,
                    state.guaranteeViewed,
                    params.productPosition,
                    params.sourceCategoryTitle,
                    if (params.isForPoints) "points" else "money"
                )
            )
            else -> state to NoCommand
        }
    }

    /**
     * Null when the card is not for points, the balance is negative or the product has no points
     * prices; otherwise the balance is compared with the cheapest price. For example, a balance of
     * 300 against prices 500 and 250 gives true.
     */
    private fun hasEnoughPoints(state: ProductState, points: Int): Boolean? {
        if (!state.initialParams.isForPoints || points < 0) return null
        val price = state.product?.pointsPrices?.minOrNull() ?: return null
        return points >= price
    }

    /**
     * Rebuilds the colour picker items after each colour change, so the picker reflects the new
     * selection.
     */
    private fun ProductState.withColorItems(): ProductState = copy(colorUiModels = getColorItems(this))
}
