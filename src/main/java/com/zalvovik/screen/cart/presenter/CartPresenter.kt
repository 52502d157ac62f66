/*
 * Runs the cart screen as a message-update-command loop. A Program built from this presenter holds
 * CartState, takes messages from the reactive sources assembled in buildMessageStream and from UI
 * callbacks, and passes each one to update, which returns the next state and a command. call turns
 * each command into a Single whose message goes back into the loop, and render pushes every state
 * to CartView. onInit starts the program with initialState and must come before the other entry
 * points; onDestroy disposes it. When a command fails, handleError chooses a reaction from the
 * command carried in the ErrorMsg.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.CheckoutStore
import com.zalvovik.CheckoutInfo as CheckoutData
import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.CartViewParams
import com.zalvovik.analytics.event.ScreenRoutes
import com.zalvovik.di.factories.PerformanceTraces
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.model.VoucherItem as Voucher
import com.zalvovik.domain.model.VoucherType
import com.zalvovik.domain.model.payment.NoPaymentMethod as EmptyPaymentMethod
import com.zalvovik.domain.repository.CartRepository
import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.domain.repository.PaymentRepository
import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.repository.BasketRepository
import com.zalvovik.domain.repository.SellerRepository
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.domain.address.GetAddressesUseCase
import com.zalvovik.domain.address.GetAddressesWithSyncUseCase
import com.zalvovik.domain.cart.ApplyPromocodeUseCase
import com.zalvovik.domain.cart.CartItemWishlistUseCase
import com.zalvovik.domain.cart.CartItemsUseCase
import com.zalvovik.domain.cart.CartItemsStreamUseCase
import com.zalvovik.domain.cart.CartItemRemover
import com.zalvovik.domain.cart.PromocodeCartLoader
import com.zalvovik.domain.cart.CartClearer
import com.zalvovik.domain.cart.BasketDeleter
import com.zalvovik.domain.cart.UpdateCartItemUseCase
import com.zalvovik.domain.factory.screen.OneHourBannerUseCase
import com.zalvovik.domain.factories.scheduling.WheelTimer
import com.zalvovik.screen.core.paging.CommandUtils.batch
import com.zalvovik.elm.Batch as BatchCmd
import com.zalvovik.elm.Command as Cmd
import com.zalvovik.elm.NoCommand as None
import com.zalvovik.elm.Component as MvuComponent
import com.zalvovik.elm.CommandResult as ErrorMsg
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Init
import com.zalvovik.elm.Message as Msg
import com.zalvovik.elm.Program
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.effects.queue.EffectQueue as MessageSources
import com.zalvovik.screen.address.AddressMode
import com.zalvovik.screen.address.AddressEntryPoint
import com.zalvovik.screen.cart.ChangeCartItemCountPayload
import com.zalvovik.screen.cart.contract.AddressesReceivedMsg
import com.zalvovik.screen.cart.contract.ApplyPromocodeClickedMsg
import com.zalvovik.screen.cart.contract.ApplyPromocodeCmd
import com.zalvovik.screen.cart.message.ApplyVoucherCmd
import com.zalvovik.screen.cart.contract.BuyClickedMsg
import com.zalvovik.screen.cart.message.CartItemsReceivedMsg
import com.zalvovik.screen.cart.message.CartState
import com.zalvovik.screen.cart.contract.ChangeCartCountReceived
import com.zalvovik.screen.cart.contract.ChangeItemCountClickedMsg
import com.zalvovik.screen.cart.contract.CheckAllCmd
import com.zalvovik.screen.cart.contract.CheckoutSyncedMsg
import com.zalvovik.screen.cart.contract.CompletedRemovingCheckedItems
import com.zalvovik.screen.cart.contract.HideBannerMsg
import com.zalvovik.screen.cart.contract.InvalidateVouchersCmd
import com.zalvovik.screen.cart.contract.ItemCheckedChangedMsg
import com.zalvovik.screen.cart.contract.LoadDefaultAddressCmd
import com.zalvovik.screen.cart.contract.LoadVouchersCmd
import com.zalvovik.screen.cart.contract.LoyaltyPointsReceivedMsg
import com.zalvovik.screen.cart.contract.MarkCartOpenedCmd
import com.zalvovik.screen.cart.contract.MoveToWishlistCmd
import com.zalvovik.screen.cart.contract.MoveToWishlistConfirmedMsg
import com.zalvovik.screen.cart.contract.NavigateCmd
import com.zalvovik.screen.cart.contract.OnCartSyncedMsg
import com.zalvovik.screen.cart.contract.OnPaymentFlowStarted
import com.zalvovik.screen.cart.contract.OnPromocodeRemovedMsg
import com.zalvovik.screen.cart.contract.OneHourTimerFinishedMsg
import com.zalvovik.screen.cart.contract.OneHourTimerTickMsg
import com.zalvovik.screen.cart.contract.OpenAddressEditorCmd
import com.zalvovik.screen.cart.message.PaymentMethodReceivedMsg
import com.zalvovik.screen.cart.contract.PromocodeApplyResponseReceivedMsg
import com.zalvovik.screen.cart.contract.PromocodeChangedMsg
import com.zalvovik.screen.cart.contract.RefreshCartDelayedCmd
import com.zalvovik.screen.cart.message.RemoveCartItemCmd
import com.zalvovik.screen.cart.contract.RemoveCartItemConfirmedMsg
import com.zalvovik.screen.cart.contract.RemoveCartItemResponseReceivedMsg
import com.zalvovik.screen.cart.contract.RemoveCheckedClickedMsg
import com.zalvovik.screen.cart.contract.RemoveCheckedConfirmedMsg
import com.zalvovik.screen.cart.contract.RemoveCheckedItemsCmd
import com.zalvovik.screen.cart.contract.RemoveExtraTenPromoCmd
import com.zalvovik.screen.cart.contract.RemoveOneHourVoucherCmd
import com.zalvovik.screen.cart.contract.RemovePromocodeCmd
import com.zalvovik.screen.cart.contract.RequestItemRemovalCmd
import com.zalvovik.screen.cart.contract.SelectAllChangedMsg
import com.zalvovik.screen.cart.contract.SelectedAddressReceivedMsg
import com.zalvovik.screen.cart.contract.SetItemCheckedCmd
import com.zalvovik.screen.cart.contract.ShowExtraTenDialogCmd
import com.zalvovik.screen.cart.contract.ShowFreeItemExpiredCmd
import com.zalvovik.screen.cart.contract.ShowMessageCmd
import com.zalvovik.screen.cart.contract.ShowNotEnoughPointsCmd
import com.zalvovik.screen.cart.contract.ShowRemoveCheckedConfirmationCmd
import com.zalvovik.screen.cart.contract.StartInStorePaymentFlowCmd
import com.zalvovik.screen.cart.contract.StartPaymentFlowMsg
import com.zalvovik.screen.cart.contract.StartStandardPaymentFlowCmd
import com.zalvovik.screen.cart.contract.SyncCartCmd
import com.zalvovik.screen.cart.contract.SyncCheckoutCmd
import com.zalvovik.screen.cart.contract.TrackCartViewedCmd
import com.zalvovik.screen.cart.contract.TrackCheckoutCmd
import com.zalvovik.screen.cart.contract.TrackRemovedCheckedItemsCmd
import com.zalvovik.screen.cart.contract.UncheckAllCmd
import com.zalvovik.screen.cart.contract.UpdateCartItemCountCmd
import com.zalvovik.screen.cart.contract.UpdateCheckoutDataCmd
import com.zalvovik.screen.cart.contract.ValidatePromocodeMsg
import com.zalvovik.screen.cart.contract.VoucherApplyResponseReceivedMsg
import com.zalvovik.screen.cart.contract.VoucherClickedMsg
import com.zalvovik.screen.cart.message.VouchersReceivedMsg
import com.zalvovik.screen.cart.view.CartView
import com.zalvovik.screen.cart.view.voucher.VoucherUiModel
import com.zalvovik.screen.cartremovalconfirmation.view.CartRemovalConfirmationListener
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.cart.item.CartItemUiMapper
import com.zalvovik.screen.core.cart.item.CartItemUiModel as CartItemModel
import com.zalvovik.screen.cart.message.BackClickedMsg as BackPressedMsg
import com.zalvovik.screen.cart.message.CartBackCmd as GoBackCmd
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.extraten.view.controller.ExtraTenDialogListener
import com.zalvovik.screen.flow.klarna.navigation.KlarnaFlowImpl
import com.zalvovik.screen.flow.checkout2.PaymentOrderCreator
import com.zalvovik.screen.product.model.PreloadedProductModel
import com.zalvovik.screen.cart.presenter.ProductOrigin
import com.zalvovik.screen.cart.presenter.ProductScreenConfig
import com.zalvovik.screen.profile.settings.command.OnCurrencyUpdatedMsg
import com.zalvovik.screen.prompt.extraten.ExtraTenPrompts
import com.zalvovik.screen.wheel.presenter.WheelTimerMsg as WheelTimerUpdatedMsg
import com.zalvovik.utils.NetworkUtils
import com.zalvovik.utils.reactive.combineLatestToTriple as combineToTriple
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * isGuest and isOffline are fixed when the presenter is built, and they seed CartState. isOffline
 * selects in-store mode, which means PurchaseType.Offline, no checked-id stream, no one-hour timer
 * and the in-store payment flow. The presenter is also the ExtraTenDialogListener that
 * navigator.showExtraTen receives, so that dialog reports back through onErrorDismissed and
 * onSucceeded.
 */
class CartPresenter(
    view: CartView,
    private val standardPaymentFlowStarter: PaymentOrderCreator,
    private val inStorePaymentFlowStarter: KlarnaFlowImpl.CreateOrderPresenterFactory,
    private val getBasketUseCase: CartItemsUseCase,
    private val applyPromocodeUseCase: ApplyPromocodeUseCase,
    private val checkCartItemIsInWishlistUseCase: CartItemWishlistUseCase,
    private val removeSelectedItemsFromCartUseCase: BasketDeleter,
    private val observeCartUseCase: CartItemsStreamUseCase,
    private val wishlistRepository: SellerRepository,
    private val removeCartItemUseCase: CartItemRemover,
    private val updateCartItemCountUseCase: UpdateCartItemUseCase,
    private val checkoutContainer: CheckoutStore,
    private val removeExtraTenPromoUseCase: PromocodeCartLoader,
    private val userPrefs: AppPreferences2,
    private val resourceManager: ResourceManager,
    private val extraTenValidator: ExtraTenPrompts,
    private val navigator: Navigator,
    private val analyticsService: AnalyticsTracker,
    private val voucherRepository: BasketRepository,
    private val oneHourTimerUseCase: OneHourBannerUseCase,
    private val removePromoCodeUseCase: CartClearer,
    private val remoteConfigRepository: SettingsRepository2,
    private val getAddressesUseCase: GetAddressesUseCase,
    private val observeAddressesUseCase: GetAddressesWithSyncUseCase,
    private val paymentRepository: PaymentRepository,
    private val cartRepository: CartRepository,
    private val cartItemMapper: CartItemUiMapper,
    private val loyaltyRepository: CatalogRepository,
    private val wheelTimerUseCase: WheelTimer,
    private val performanceTracer: PerformanceTraces,
    private val isGuest: Boolean,
    private val isOffline: Boolean,
    programBuilder: ProgramBuilder
) : BasePresenter<CartView>(view), MvuComponent<CartState>, ExtraTenDialogListener {

    companion object {}

    // Built in a property initializer, so it exists as soon as the constructor finishes. The
    // dispatch calls in the UI callbacks, listeners and stream actions all go through this one
    // instance.
    private val program: Program<CartState> = programBuilder.build(this)

    // Stepper taps enter here through onChangeItemCount and are debounced for 200 ms in
    // buildMessageStream. Taps at 0, 100 and 150 ms produce a single ChangeItemCountClickedMsg at
    // about 350 ms, carrying the payload of the last tap.
    private val changeItemCountSubject = PublishSubject.create<ChangeCartItemCountPayload>()

    // Reads the country twice and the currency once from preferences at start. loyaltyProgram is
    // set from isOffline, so in-store carts send loyaltyProgram = true with every
    // UpdateCartItemCountCmd. cartTotals stays null until the first non-empty items message.
    private fun initialState(): CartState {
        return CartState(
            isGuest = isGuest,
            loyaltyProgram = isOffline,
            countryCode = userPrefs.getCountry().code,
            countryName = userPrefs.getCountry().name,
            currencyKey = userPrefs.getCurrency().key,
            isOffline = isOffline,
            hasTimerVoucher = false,
            cartTotals = null
        )
    }

    override fun onInit() {
        super.onInit()
        // The matching stop is in the doFinally of the SyncCartCmd handler, so the trace spans
        // from start-up to the end of a cart sync.
        performanceTracer.cartTrace().start()
        // The message stream is built here, before the program runs, so every source is subscribed
        // for the program's whole lifetime.
        program.start(initialState(), buildMessageStream())
    }

    override fun onResume() {
        super.onResume()
        program.resume()
    }

    // Each source is mapped to a Msg. The add calls always feed the program, while addWhen ties a
    // source to a predicate on CartState, which is used here for signed-in users and for online
    // mode.
    private fun buildMessageStream(): MessageSources<CartState> {
        // Checked flags exist only online. In-store mode gets a one-element empty list instead,
        // because combineLatest emits only after every input has emitted once.
        val checkedItemIds = if (!isOffline) {
            cartRepository.observeCheckedItemIds()
        } else {
            Observable.just(listOf())
        }
        return MessageSources<CartState>()
            .add(
                combineToTriple(
                    cartRepository.observeItems(
                        if (isOffline) PurchaseType.Offline else PurchaseType.Online
                    ),
                    userPrefs.observeCountry(),
                    checkedItemIds
                ).map { (cartItems, country, items) ->
                    cartItems
                        .map {
                            // in the in-store mode every item counts as checked
                            val isAvailable = if (!isOffline) items.contains(it.id) else true
                            // isAvailable is the checked flag handed to the mapper: membership in
                            // the checked-id list online, and true for every item in store.
                            cartItemMapper.toUiModel(it, country, isAvailable, false, isOffline)
                        }
                }
                    .map {
                        CartItemsReceivedMsg(it)
                    }
            )
            .add(
                userPrefs.observeCurrency()
                    .skip(1L)
                    .map {
                        OnCurrencyUpdatedMsg(it)
                    }
            )
            .add(
                voucherRepository.observeVouchers()
                    .map { it.orEmpty() }
                    .map {
                        VouchersReceivedMsg(it)
                    }
            )
            .addWhen(
                { state: CartState -> !state.isGuest },
                paymentRepository.observePaymentMethod()
                    .subscribeOn(Schedulers.io())
                    .map {
                        PaymentMethodReceivedMsg(it)
                    }
            )
            .add(
                observeAddressesUseCase.execute()
                    .distinctUntilChanged()
                    .subscribeOn(Schedulers.io())
                    .map {
                        AddressesReceivedMsg(it)
                    }
            )
            .addWhen(
                { state: CartState -> !state.isOffline },
                oneHourTimerUseCase.observeCountdown()
                    .subscribeOn(Schedulers.computation())
                    .map {
                        OneHourTimerTickMsg(it)
                    }
                    .doOnComplete(Action {
                        program.dispatch(OneHourTimerFinishedMsg)
                    })
            )
            .add(
                loyaltyRepository.observePoints()
                    .filter { it.toNullable() != null }
                    .map {
                        LoyaltyPointsReceivedMsg(it.toNullable() ?: 0)
                    }
            )
            .add(
                wheelTimerUseCase.getCountdown()
                    .map<Msg> {
                        WheelTimerUpdatedMsg(it)
                    }
                    .onErrorReturn { ErrorMsg(it, None) }
            )
            .add(
                changeItemCountSubject
                    .debounce(200L, TimeUnit.MILLISECONDS)
                    .map {
                        ChangeItemCountClickedMsg(it)
                    }
            )
    }

    @Throws(IOException::class)
    override fun update(msg: Msg, state: CartState): Pair<CartState, Cmd> {
        return when (msg) {
            is Init -> handleInit(state)
            is CartItemsReceivedMsg -> {
                val uiStateAndCmd = onCartItemsReceived(msg.items, state)
                val newState = uiStateAndCmd.first
                val cmd = uiStateAndCmd.second
                // The new state goes through normalized() before it is stored; the command is
                // passed on unchanged.
                Pair(newState.normalized(), cmd)
            }
            is OnCurrencyUpdatedMsg -> {
                // Keeps the new currency key and reloads the cart in the current purchase mode, so
                // prices come back in that currency.
                Pair(
                    state.copy(currencyKey = msg.currency.key),
                    SyncCartCmd(state.isOffline)
                )
            }
            is ValidatePromocodeMsg -> checkOneHourPromocode(state)
            is CheckoutSyncedMsg -> updateBuyButton(state)
            is PaymentMethodReceivedMsg -> Pair(
                state.copy(
                    paymentMethod = msg.paymentMethod
                ), None
            )
            is AddressesReceivedMsg -> {
                // Picks the address flagged as default. If none is flagged, find returns null and
                // the selection is cleared.
                val address = msg.addresses.find { it.isDefault }
                Pair(
                    state.copy(
                        selectedAddress = address
                    ), None
                )
            }
            is SelectedAddressReceivedMsg -> {
                // The buy button becomes active only when there is an address, a payment method
                // exists and the cart is online. updateBuyButton also writes isBuyButtonActive, so
                // whichever of the two messages comes later decides the value.
                if (msg.address != null && msg.hasPaymentMethods && !state.isOffline) {
                    Pair(
                        state.copy(
                            selectedAddress = msg.address,
                            isBuyButtonActive = true
                        ), None
                    )
                } else {
                    Pair(
                        state.copy(
                            selectedAddress = msg.address,
                            isBuyButtonActive = false
                        ), None
                    )
                }
            }
            is ErrorMsg -> handleError(msg, state)
            is BuyClickedMsg -> {
                // Turns the spinner on and disables the button while the order is created.
                // OnPaymentFlowStarted, or the payment branch of handleError, turns the spinner
                // off and enables the button again.
                val cmd: Cmd = if (state.isOffline) {
                    StartInStorePaymentFlowCmd
                } else {
                    StartStandardPaymentFlowCmd
                }
                Pair(
                    state.copy(isLoading = true, isBuyButtonEnabled = false),
                    cmd
                )
            }
            is OnPaymentFlowStarted -> {
                Pair(
                    state.copy(isLoading = false, isBuyButtonEnabled = true), None
                )
            }
            is StartPaymentFlowMsg -> {
                // Starts the same flow as BuyClickedMsg but leaves the button enabled and the
                // spinner off.
                val cmd: Cmd = if (state.isOffline) {
                    StartInStorePaymentFlowCmd
                } else {
                    StartStandardPaymentFlowCmd
                }
                Pair(
                    state.copy(isLoading = false, isBuyButtonEnabled = true),
                    cmd
                )
            }
            is PromocodeChangedMsg -> {
                Pair(
                    state.copy(promoCodeText = msg.promocode),
                    None
                )
            }
            is ApplyPromocodeClickedMsg -> {
                // An empty code is rejected locally with promoError and no network call. Any other
                // text sets the spinner on and is sent as typed.
                if (state.promoCodeText.isEmpty()) {
                    Pair(
                        state.copy(promoError = resourceManager.getString(R.string.promocode_empty)),
                        None
                    )
                } else {
                    Pair(
                        state.copy(isLoading = true),
                        ApplyPromocodeCmd(state.promoCodeText)
                    )
                }
            }
            is PromocodeApplyResponseReceivedMsg -> {
                // On success the input is cleared and the code is marked applied. A confirmation
                // snackbar is shown and the cart is resynced in the same mode to pick up the new
                // prices.
                val tempState = state.copy(isPromocodeApplied = true, isLoading = false, promoCodeText = "")
                val message = resourceManager.getString(R.string.promocode_applied)
                Pair(
                    tempState,
                    batch(
                        ShowMessageCmd(message),
                        SyncCartCmd(state.isOffline)
                    )
                )
            }
            is VoucherClickedMsg -> {
                // State is unchanged; the voucher's code is applied through the same use case as
                // typed codes, with the second argument set to true.
                Pair(
                    state,
                    ApplyVoucherCmd(msg.voucherUiModel)
                )
            }
            is VoucherApplyResponseReceivedMsg -> {
                Pair(
                    state,
                    batch(
                        ShowMessageCmd(resourceManager.getString(R.string.promocode_applied)),
                        SyncCartCmd(state.isOffline)
                    )
                )
            }
            is HideBannerMsg -> {
                Pair(
                    state.copy(isBannerVisible = false), None
                )
            }
            is RemoveCartItemConfirmedMsg -> {
                // The spinner stays on until RemoveCartItemResponseReceivedMsg arrives or
                // handleError's RemoveCartItemCmd branch turns it off.
                Pair(
                    state.copy(
                        isLoading = true
                    ),
                    RemoveCartItemCmd(msg.cartItemId, state.isOffline)
                )
            }
            is MoveToWishlistConfirmedMsg -> {
                // The command adds the product to the wishlist and then removes it from the cart.
                // It ends with the same RemoveCartItemResponseReceivedMsg as a plain removal,
                // which turns the spinner off.
                Pair(
                    state.copy(
                        isLoading = true
                    ),
                    MoveToWishlistCmd(msg.cartItemId, msg.merchantId, state.isOffline)
                )
            }
            is RemoveCartItemResponseReceivedMsg -> {
                Pair(
                    state.copy(isLoading = false), None
                )
            }
            is ChangeItemCountClickedMsg -> {
                // A count of zero or below is treated as a removal request and not as an update.
                if (msg.payload.count > 0) {
                    // An id that is not in the current state leads to the Pair(state, None) branch
                    // below, so the message is ignored.
                    val basketItemModel = state.items.find { it.id == msg.payload.cartItemId }?.cartItem
                    if (basketItemModel != null) {
                        // The points check applies only when a points-paid item keeps or raises
                        // its count; lowering a count skips the check.
                        if (basketItemModel.count <= msg.payload.count && basketItemModel.isPaidWithPoints) {
                            // Holds the points still available: the balance minus pointsPrice ×
                            // count for every checked item. Example: balance 1000 with checked
                            // items costing 600 leaves 400.
                            val freeItemsCount =
                                state.loyaltyPoints - getFreeItemsCount(
                                    uiModelsList = state.items
                                )
                            val newCount = msg.payload.count - basketItemModel.count
                            // The extra units must fit into the available points. Example:
                            // pointsPrice 200, count going from 2 to 3, so 200 × 1 = 200 is
                            // needed. It fits into 400, but with a balance of 700 only 100 is
                            // available and the dialog is shown.
                            if (freeItemsCount < (basketItemModel.pointsPrice * newCount)) {
                                Pair(
                                    state,
                                    BatchCmd(ShowNotEnoughPointsCmd)
                                )
                            } else {
                                Pair(
                                    state.copy(isLoading = true),
                                    UpdateCartItemCountCmd(
                                        msg.payload.cartItemId,
                                        msg.payload.count,
                                        state.loyaltyProgram
                                    )
                                )
                            }
                        } else {
                            Pair(
                                state.copy(isLoading = true),
                                UpdateCartItemCountCmd(
                                    msg.payload.cartItemId,
                                    msg.payload.count,
                                    state.loyaltyProgram
                                )
                            )
                        }
                    } else {
                        Pair(state, None)
                    }
                } else {
                    // Removal goes through RequestItemRemovalCmd, which may show a confirmation
                    // dialog first; state is not changed here.
                    Pair(
                        state,
                        RequestItemRemovalCmd(
                            msg.payload.cartItemId,
                            state.isOffline,
                            msg.payload.merchantId
                        )
                    )
                }
            }
            is ChangeCartCountReceived -> {
                Pair(
                    state.copy(isLoading = false), None
                )
            }
            is VouchersReceivedMsg -> {
                // Voucher models are rebuilt against the current items and promo code.
                // isPromocodeApplied is set only when a code is present and no voucher carries it:
                // with code "A", vouchers ["B"] give true and ["A"] gives false.
                val newPromocodes = createVoucherModels(msg.vouchers, state.items, state.currentPromocode)
                val isApplied = isPromocodeInVouchers(state.currentPromocode, newPromocodes)
                val contains =
                    newPromocodes.find { it.voucher.type == VoucherType.Timer } != null
                // The extra-ten check runs only for the first voucher list, because
                // vouchersReceived is set to true just below.
                val cmd: Cmd = if (state.vouchersReceived.not()) {
                    checkExtraTenPromocode(newPromocodes, state)
                } else {
                    None
                }
                Pair(
                    state.copy(
                        isPromocodeApplied = state.currentPromocode != null && !isApplied,
                        vouchers = newPromocodes,
                        vouchersReceived = true,
                        buyButtonVisible = newPromocodes.isNotEmpty() && hasFreeItems(state.items) && !state.isOffline,
                        hasTimerVoucher = contains
                    ), cmd
                )
            }
            is OneHourTimerTickMsg -> {
                // Milliseconds or seconds depend on the countdown source; the value is stored as
                // it comes, only narrowed to Int.
                Pair(
                    state.copy(
                        oneHourTimeLeft = msg.timeLeft.toInt()
                    ),
                    None
                )
            }
            is OneHourTimerFinishedMsg -> {
                // When the countdown ends, the one-hour voucher is always removed. The cart's
                // promo code is removed as well only if it equals the remote "oneHourPromoCode"
                // setting.
                if (state.currentPromocode == remoteConfigRepository.readSetting("oneHourPromoCode")) {
                    Pair(
                        state,
                        batch(RemovePromocodeCmd, RemoveOneHourVoucherCmd)
                    )
                } else {
                    Pair(
                        state, RemoveOneHourVoucherCmd
                    )
                }
            }
            is LoyaltyPointsReceivedMsg -> {
                // Keeps the latest balance for the points check in ChangeItemCountClickedMsg.
                Pair(
                    state.copy(
                        loyaltyPoints = msg.points
                    ), None
                )
            }
            is WheelTimerUpdatedMsg -> {
                // the wheel timer just ran out, so the cart prices may have changed
                val cmd: Cmd =
                    if (msg.timer.secondsLeft == 0L && state.wheelTimeLeft != null) {
                        // A refresh is started only when a zero arrives after an earlier tick has
                        // been stored. A first tick that is already zero finds wheelTimeLeft null
                        // and starts nothing.
                        RefreshCartDelayedCmd
                    } else None
                Pair(
                    state.copy(wheelTimeLeft = msg.timer.secondsLeft.toInt()),
                    cmd
                )
            }
            is ItemCheckedChangedMsg -> {
                // State is not changed here. Checked flags reach the state only through the items
                // stream built from cartRepository.observeCheckedItemIds.
                Pair(
                    state,
                    SetItemCheckedCmd(
                        msg.item,
                        msg.isChecked
                    )
                )
            }
            is SelectAllChangedMsg -> {
                // Maps the select-all checkbox to one bulk repository call instead of one call per
                // item.
                if (msg.isChecked) {
                    Pair(
                        state,
                        CheckAllCmd
                    )
                } else {
                    Pair(
                        state,
                        UncheckAllCmd
                    )
                }
            }
            is RemoveCheckedClickedMsg -> {
                // The confirmation appears only when at least one item is checked; otherwise the
                // click does nothing.
                if (state.items.any { it.isChecked })
                {
                    Pair(
                        state,
                        ShowRemoveCheckedConfirmationCmd
                    )
                }
                else {
                    Pair(
                        state, None
                    )
                }
            }
            is RemoveCheckedConfirmedMsg -> {
                // The number of checked rows is counted before removal so that analytics receives
                // it. isRemovingCheckedItems drives the clear-cart spinner until
                // CompletedRemovingCheckedItems arrives.
                val freeItemsCount = state.items.filter { it.isChecked }.count()
                Pair(
                    state.copy(isRemovingCheckedItems = true).normalized(),
                    BatchCmd(
                        RemoveCheckedItemsCmd,
                        TrackRemovedCheckedItemsCmd(freeItemsCount)
                    )
                )
            }
            is CompletedRemovingCheckedItems -> {
                Pair(
                    state.copy(isRemovingCheckedItems = false), None
                )
            }
            is OnPromocodeRemovedMsg -> {
                // After the promo code is removed the cart is reloaded so the prices no longer
                // include it.
                Pair(
                    state,
                    SyncCartCmd(state.isOffline)
                )
            }
            is BackPressedMsg -> {
                // Leaving with in-stock, enabled items first asks extraTenValidator. When it
                // agrees, the extra-ten dialog is shown instead of navigating, and its result
                // comes back through the listener methods.
                val hasExtratenItem: Boolean = hasFreeItems(state.items)
                if (hasExtratenItem && extraTenValidator.validate()) {
                    Pair(
                        state,
                        ShowExtraTenDialogCmd
                    )
                } else {
                    Pair(
                        state,
                        GoBackCmd
                    )
                }
            }
            else -> {
                // Messages without their own branch, such as OnCartSyncedMsg and Idle, keep the
                // state and issue no command.
                Pair(
                    state, None
                )
            }
        }
    }

    // Adds pointsPrice × count over checked items only. Example: checked items 200 × 2 and 50 × 1
    // give 450, and unchecked rows add nothing.
    private fun getFreeItemsCount(uiModelsList: List<CartItemModel>): Int {
        return uiModelsList
            .asSequence()
            .filter { it.isChecked }
            .map { it.cartItem }
            .sumBy {
                it.pointsPrice * it.count
            }
    }

    override fun render(state: CartState) {
        // Nothing is drawn while the view is detached; the next render after attaching shows the
        // current state.
        val cartView = view() ?: return
        cartView.setInStoreMode(state.isOffline)
        cartView.setClearCartItemsLoading(state.isRemovingCheckedItems)
        // Unselectable items count as checked, so a cart of only unselectable items shows
        // select-all as on. An empty list also gives true.
        val allChecked = state.items.all { it.isChecked || it.isSelectable.not() }
        cartView.setAllItemsSelected(allChecked)
        cartView.setItemSelectionEnabled(state.items.any { it.isSelectable })
        // In store, deletion is enabled whatever is checked; online, at least one checked item is
        // needed.
        val isDeletionEnabled = if (!state.isOffline) {
            state.items.any { it.isChecked }
        } else {
            true
        }
        cartView.setItemDeletionEnabled(isDeletionEnabled)
        cartView.showOneHourTimer(state.oneHourTimeLeft)
        // An empty cart shows only the empty layout. The content calls below are skipped, so those
        // views keep whatever they showed last.
        if (state.items.isEmpty()) {
            cartView.showEmptyLayout(true)
        } else {
            cartView.showEmptyLayout(false)
            cartView.setBannerVisible(state.isBannerVisible)
            state.wheelTimeLeft?.let {
                cartView.notifyWheelSecondsLeft(it)
            }
            cartView.showCartContent(state.summaryUiModel, state.items, state.footerUiModel)
            val totals =
                state.cartTotals
            // Missing totals are shown as 0.0 in the current currency and country format.
            cartView.showTotals(totals?.total ?: 0.0, state.currencyKey, state.countryCode)
            cartView.setVouchersVisible(state.vouchersLoaded)
            cartView.setPromocodeVisible(state.vouchersLoaded)
            cartView.setLoadingVisible(state.isLoading)
            cartView.setBuyButtonText(state.buyBtnLabel)
            cartView.setFooterVisible(state.checkoutVisible)
            cartView.setBuyButtonAvailable(true)
            cartView.setPaymentBadges(state.countryName)
        }
    }

    // Runs one command and returns the message it produces. Effects that only write, track or
    // navigate finish with Idle. UI work is subscribed on the main thread and storage or analytics
    // work on io. Commands without a branch resolve straight to Idle.
    override fun call(cmd: Cmd): Single<Msg> {
        return when (cmd) {
            is UpdateCheckoutDataCmd -> {
                // Runs the store write lazily on io and then reports Idle; the written data is
                // later read back by TrackCheckoutCmd.
                Single.fromCallable<Unit> {
                    checkoutContainer.setCheckoutData(cmd.checkoutData)
                }
                    .subscribeOn(Schedulers.io())
                    .map {
                        Idle
                    }
            }
            is MarkCartOpenedCmd -> {
                Single.fromCallable<Unit> {
                    userPrefs.setCartOpened()
                }
                    .subscribeOn(Schedulers.io())
                    .map {
                        Idle
                    }
            }
            is SyncCartCmd -> {
                // The fetched result is dropped and only OnCartSyncedMsg is returned; the screen's
                // items arrive through the observeItems stream.
                getBasketUseCase.getCartItems(
                    if (cmd.isOffline) {
                        PurchaseType.Offline
                    } else {
                        PurchaseType.Online
                    }
                )
                    .doFinally(Action {
                        // doFinally runs on success, error or disposal, so the start-up trace is
                        // stopped even when the sync fails.
                        performanceTracer.cartTrace().stop()
                    })
                    .map<Msg> {
                        OnCartSyncedMsg
                    }
            }
            is RefreshCartDelayedCmd -> {
                // Waits 2.5 s on RxJava's default computation scheduler before reloading, giving
                // prices time to change after the wheel timer ends. getCartItems is called here
                // without a purchase type.
                Single.just(Unit)
                    .delay(2500, TimeUnit.MILLISECONDS)
                    .flatMap {
                        getBasketUseCase.getCartItems().map<Msg> { OnCartSyncedMsg }
                    }
            }
            is SyncCheckoutCmd -> {
                // Loads payment methods and then addresses, one after the other. Each failure is
                // swallowed by onErrorComplete, so CheckoutSyncedMsg follows even when both loads
                // fail, and updateBuyButton then uses whatever is in state.
                paymentRepository.observePaymentMethods().ignoreElement().onErrorComplete()
                    .andThen(
                        getAddressesUseCase.execute(false).ignoreElement().onErrorComplete()
                    )
                    .toSingle<Msg> {
                        CheckoutSyncedMsg
                    }
            }
            is LoadDefaultAddressCmd -> {
                getAddressesUseCase.execute(true, true)
                    .map<Msg> { addresses ->
                        val hasPaymentMethods = paymentRepository.hasPaymentMethods()
                        val updatedSelectedAddress = addresses.find { it.isDefault }
                        SelectedAddressReceivedMsg(
                            updatedSelectedAddress,
                            hasPaymentMethods
                        )
                    }
            }
            is StartStandardPaymentFlowCmd -> {
                // Completion of the order submission becomes OnPaymentFlowStarted, which stops the
                // spinner. Failures go to the payment branch of handleError.
                standardPaymentFlowStarter.submitOrder().toSingleDefault(
                    OnPaymentFlowStarted
                )
            }
            is StartInStorePaymentFlowCmd -> {
                inStorePaymentFlowStarter.createOrder().toSingleDefault(
                    OnPaymentFlowStarted
                )
            }
            is LoadVouchersCmd -> {
                // The loaded vouchers reach state through observeVouchers, so this result is only
                // mapped to Idle.
                voucherRepository.loadVouchers()
                    .map {
                        Idle
                    }
            }
            is TrackCartViewedCmd -> {
                // Wraps the tracked values into CartViewParams. The fourth command field becomes
                // variantIds.
                Single.fromCallable<Unit> {
                    analyticsService.trackCartViewed(
                        CartViewParams(cmd.itemsCount, cmd.total, cmd.productIds, cmd.variantIds)
                    )
                }
                    .subscribeOn(Schedulers.io())
                    .map {
                        Idle
                    }
            }
            is TrackRemovedCheckedItemsCmd -> {
                Single.fromCallable<Unit> {
                    analyticsService.trackCheckedItemsRemoved(cmd.count)
                }
                    .subscribeOn(Schedulers.io())
                    .map {
                        Idle
                    }
            }
            is RemovePromocodeCmd -> {
                // The promo code is removed through clearCart on this use case.
                // OnPromocodeRemovedMsg then resyncs the cart.
                removePromoCodeUseCase.clearCart().toSingleDefault(
                    OnPromocodeRemovedMsg
                )
            }
            is MoveToWishlistCmd -> observeCartUseCase.observeCartItems().subscribeOn(Schedulers.io()).firstOrError()
                .map { items ->
                    items.first { it.id == cmd.cartItemId }.productId
                }.flatMap {
                    wishlistRepository.addToWishlist(
                        it,
                        cmd.merchantId, null
                    )
                }
                .ignoreElement()
                .andThen(
                    call(
                        RemoveCartItemCmd(
                            cmd.cartItemId,
                            cmd.isOffline
                        )
                    )
                )
            is RequestItemRemovalCmd -> {
                val checkIsInWishlist =
                    if (cmd.isOffline) {
                        // In-store items skip the wishlist lookup and count as not wishlisted, so
                        // the dialog is always shown for them.
                        Single.just(false)
                    } else {
                        checkCartItemIsInWishlistUseCase.execute(cmd.cartItemId, cmd.merchantId)
                    }

                checkIsInWishlist
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { isInWishlist ->
                        if (!isInWishlist) {
                            // The item's id and mode are passed, with the third argument set to
                            // true only online. The dialog's choices come back as messages
                            // dispatched from the listener.
                            navigator.showCartRemovalConfirmation(
                                if (cmd.isOffline) {
                                    PurchaseType.Offline
                                } else {
                                    PurchaseType.Online
                                },
                                cmd.cartItemId,
                                !cmd.isOffline,
                                object : CartRemovalConfirmationListener {
                                    override fun onRemoveItemClicked() {
                                        // Removing from the dialog follows the same path as a
                                        // confirmed removal.
                                        program.dispatch(
                                            RemoveCartItemConfirmedMsg(cmd.cartItemId)
                                        )
                                    }

                                    override fun onCloseClicked() {
                                        // Closing the dialog dispatches
                                        // MoveToWishlistConfirmedMsg, so the item is saved to the
                                        // wishlist and then removed.
                                        program.dispatch(
                                            MoveToWishlistConfirmedMsg(
                                                cmd.cartItemId,
                                                cmd.merchantId
                                            )
                                        )
                                    }
                                }
                            )
                        }
                    }.map<Msg> { isInWishlist ->
                        if (isInWishlist) RemoveCartItemConfirmedMsg(cmd.cartItemId) else Idle
                    }
            }
            is ApplyVoucherCmd -> {
                // On completion the message shows a snackbar and resyncs. Errors go to
                // handleError's ApplyVoucherCmd branch, which reads the server's error body.
                applyPromocodeUseCase.execute(cmd.voucherUiModel.voucher.code, true)
                    .toSingle<Msg> {
                        VoucherApplyResponseReceivedMsg
                    }
            }
            is InvalidateVouchersCmd -> {
                // Invalidation runs after the server reports a code as already used; the refreshed
                // voucher list arrives through observeVouchers.
                Single.fromCallable<Unit> {
                    voucherRepository.invalidate()
                }
                    .subscribeOn(Schedulers.io())
                    .map {
                        Idle
                    }
            }
            is RemoveOneHourVoucherCmd -> {
                Single.fromCallable<Unit> {
                    Timber.d("RemoveOneHourVoucherCmd")
                    voucherRepository.removeOneHourVoucher()
                }
                    .subscribeOn(Schedulers.io())
                    .map {
                        Idle
                    }
            }
            is ShowMessageCmd -> {
                Single.fromCallable<Unit> {
                    // With no view attached, nothing is shown and the command still resolves to
                    // Idle.
                    view()?.let { it.showSnackbar(cmd.text) }
                }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map {
                        Idle
                    }
            }
            is RemoveExtraTenPromoCmd -> {
                // The loaded result is dropped; only completion matters to the loop.
                removeExtraTenPromoUseCase.loadPromocodeCart().map {
                    Idle
                }
            }
            is OpenAddressEditorCmd -> {
                Single.fromCallable<Unit> {
                    navigator.showAddressForm(null, false, cmd.mode)
                }.subscribeOn(AndroidSchedulers.mainThread())
                    .map {
                        Idle
                    }
            }
            is TrackCheckoutCmd -> {
                // Reads the checkout data last written by UpdateCheckoutDataCmd and calls
                // setSource on the object the store returns before tracking it.
                Single.fromCallable<Unit> {
                    val config = checkoutContainer.getCheckoutData()
                    config.setSource(cmd.source)
                    analyticsService.trackCheckout(config)
                }
                    .subscribeOn(Schedulers.io())
                    .map {
                        Idle
                    }
            }
            is ApplyPromocodeCmd -> {
                // The code is carried into the success message; update itself clears the input and
                // resyncs.
                applyPromocodeUseCase.execute(cmd.promoCode, false)
                    .toSingle<Msg> {
                        PromocodeApplyResponseReceivedMsg(cmd.promoCode)
                    }
            }
            is ShowNotEnoughPointsCmd -> {
                Single.fromCallable<Unit> {
                    view()?.showNotEnoughPointsDialog()
                }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map {
                        Idle
                    }
            }
            is RemoveCartItemCmd -> {
                // Uses the purchase type of the current mode. Completion becomes
                // RemoveCartItemResponseReceivedMsg, which turns the spinner off.
                removeCartItemUseCase.removeCartItem(
                    cmd.cartItemId,
                    if (cmd.isOffline) {
                        PurchaseType.Offline
                    } else {
                        PurchaseType.Online
                    }
                ).toSingle<Msg> {
                    RemoveCartItemResponseReceivedMsg
                }
            }
            is UpdateCartItemCountCmd ->
                updateCartItemCountUseCase.updateCartItem(
                    cmd.cartItemId,
                    cmd.count,
                    cmd.loyaltyProgram
                ).toSingle<Msg> {
                    ChangeCartCountReceived
                }
            is NavigateCmd -> {
                Single.fromCallable<Unit> {
                    navigator.goToScreen(cmd.screen)
                }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map {
                        Idle
                    }
            }
            is ShowExtraTenDialogCmd -> {
                // Runs on the main thread because it opens a dialog.
                Single.fromCallable<Unit> {
                    // This presenter is the ExtraTenDialogListener, so the dialog calls back
                    // onApplyError and onProceed.
                    navigator.showExtraTen(this)
                }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map {
                        Idle
                    }
            }
            is ShowRemoveCheckedConfirmationCmd -> {
                Single.fromCallable<Unit> {
                    view()?.showRemoveSelectedDialog()
                }.subscribeOn(AndroidSchedulers.mainThread())
                    .map {
                        Idle
                    }
            }
            is SetItemCheckedCmd -> {
                // Only the repository is written. The new checked state comes back through
                // observeCheckedItemIds and the combined items stream.
                cartRepository.setItemChecked(
                    cmd.item.id,
                    cmd.isChecked
                )
                    .toSingleDefault(
                        Idle
                    )
            }
            is UncheckAllCmd -> {
                cartRepository.uncheckAll().toSingleDefault(
                    Idle
                )
            }
            is RemoveCheckedItemsCmd -> {
                // Completion clears isRemovingCheckedItems through CompletedRemovingCheckedItems.
                // On failure handleError clears it and shows a generic message.
                removeSelectedItemsFromCartUseCase.deleteSelectedBaskets()
                    .toSingleDefault(
                        CompletedRemovingCheckedItems
                    )
            }
            is CheckAllCmd -> {
                cartRepository.checkAll().toSingleDefault(
                    Idle
                )
            }
            is ShowFreeItemExpiredCmd -> {
                Single.fromCallable<Unit> {
                    view()?.showFreeItemExpired()
                }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map {
                        Idle
                    }
            }
            is GoBackCmd -> {
                Single.fromCallable<Unit> {
                    navigator.goBack()
                }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map {
                        Idle
                    }
            }
            else -> Single.just(Idle)
        }
    }

    // Picks a reaction from the command that failed. Most branches undo the loading flags their
    // command set and show a snackbar through showError. Failures of commands not listed leave the
    // state unchanged.
    @Throws(IOException::class)
    private fun handleError(
        event: ErrorMsg,
        state: CartState
    ): Pair<CartState, Cmd> = when (event.command) {
        is SyncCartCmd -> {
            // Network failures get the network message and other errors the retry message;
            // isLoading is left as it is.
            showError(
                textId = if (!NetworkUtils.isNetworkError(
                        event.error
                    )
                ) {
                    R.string.error_try_again
                } else {
                    R.string.network_problem_message
                },
                state = state
            )
        }
        is SyncCheckoutCmd -> {
            // A failed checkout sync still recomputes the buy button and turns off the spinner
            // that handleInit set for signed-in users.
            updateBuyButton(state)
        }
        is StartStandardPaymentFlowCmd, is StartInStorePaymentFlowCmd -> {
            // Enables the button and hides the spinner again, undoing what BuyClickedMsg set, and
            // logs the error.
            val textId: Int = if (NetworkUtils.isNetworkError(event.error)) {
                R.string.network_problem_message
            } else {
                R.string.error_try_again
            }
            Timber.e(event.error)
            showError(
                textId = textId,
                state = state.copy(
                    isLoading = false,
                    isBuyButtonEnabled = true
                )
            )
        }
        is ApplyPromocodeCmd -> {
            val error = event.error
            // Only HTTP 5xx counts as a server fault. Example: 503 shows the generic error, while
            // 404 or a non-HTTP error shows "not found".
            val textId: Int = if (error is HttpException) {
                if (error.code() >= 500) {
                    R.string.error_something_went_wrong
                } else {
                    R.string.promocode_not_found
                }
            } else {
                R.string.promocode_not_found
            }
            // Also drops the applied flag and the spinner that ApplyPromocodeClickedMsg set.
            showError(textId, state.copy(isPromocodeApplied = false, isLoading = false))
        }
        is MoveToWishlistCmd -> {
            showError(
                textId = R.string.favorites_adding_error,
                state = state.copy(isLoading = false)
            )
        }
        is RemoveCartItemCmd -> {
            showError(
                textId = R.string.error_removing_basket_items, state.copy(isLoading = false)
            )
        }
        is UpdateCartItemCountCmd -> {
            showError(
                textId = R.string.error_updating_basket_items, state.copy(isLoading = false)
            )
        }
        is ApplyVoucherCmd -> {
            val effects = mutableSetOf<Cmd>()
            val commands = BatchCmd(effects)
            val httpException = event.error as? HttpException
            // The error body is read as a string; an OkHttp ResponseBody can be read only once.
            // Errors that are not HTTP give null and fall to the generic message.
            val errorMsg = httpException?.response()?.errorBody()?.string()
            // A server text naming the code as already used shows that message and reloads the
            // vouchers; everything else shows the generic error.
            if (errorMsg?.contains("Promo code already used") == true) {
                commands.cmds.add(ShowMessageCmd(resourceManager.getString(R.string.promocode_already_used)))
                commands.cmds.add(InvalidateVouchersCmd)
            } else {
                commands.cmds.add(ShowMessageCmd(resourceManager.getString(R.string.error_something_went_wrong)))
            }
            // The voucher list is replaced by a new list with the same elements, so state changes
            // even though its content does not.
            Pair(
                state.copy(
                    vouchers = state.vouchers.toList()
                ),
                commands
            )
        }
        is RemoveCheckedItemsCmd -> {
            // Stops the clear-cart spinner and shows the generic error.
            Pair(
                state.copy(isRemovingCheckedItems = false),
                ShowMessageCmd(resourceManager.getString(R.string.error_something_went_wrong))
            )
        }
        else -> {
            Pair(
                state, None
            )
        }
    }

    // Builds the start-up batch: mark the cart as opened, sync the cart, load address and checkout
    // data for signed-in users only, and then load vouchers. mutableSetOf keeps insertion order
    // and drops duplicate commands.
    private fun handleInit(
        state: CartState
    ): Pair<CartState, Cmd> {
        val effects = mutableSetOf<Cmd>()
        val commands = BatchCmd(effects)
        commands.cmds.add(MarkCartOpenedCmd)
        commands.cmds.add(SyncCartCmd(state.isOffline))

        val text: String
        if (state.isGuest) {
            // Guests get a fixed "buy" label and no address or checkout loading. Signed-in users
            // keep the current label until updateBuyButton sets it.
            text = resourceManager.getString(R.string.buy)
        } else {
            text = state.buyBtnLabel
            commands.cmds.add(LoadDefaultAddressCmd)
            commands.cmds.add(SyncCheckoutCmd)
        }

        commands.cmds.add(LoadVouchersCmd)
        return Pair(
            state.copy(
                isLoading = state.isGuest.not(),
                buyBtnLabel = text
            ),
            commands
        )
    }


    // Sets the label and active flag together and turns off the spinner. "Buy" is active only
    // online with an address and a payment method other than NoPaymentMethod; any other case shows
    // an inactive "continue".
    private fun updateBuyButton(
        state: CartState
    ): Pair<CartState, Cmd> {

        val text: String
        val isActive: Boolean

        if (!state.isOffline && state.selectedAddress != null && state.paymentMethod !is EmptyPaymentMethod) {
            text = resourceManager.getString(R.string.buy)
            isActive = true
        } else {
            text = resourceManager.getString(R.string._continue)
            isActive = false
        }

        return Pair(
            state.copy(isLoading = false, buyBtnLabel = text, isBuyButtonActive = isActive),
            None
        )
    }

    // True when at least one item is in stock and not disabled; an empty list gives false.
    private fun hasFreeItems(freeItems: List<CartItemModel>): Boolean {
        return freeItems.any { it.cartItem.isInStock && !it.isDisabled }
    }

    // The first matching rule wins. The one-hour code is cleared only while its banner is active,
    // and it also removes the one-hour voucher. The extra-ten code is cleared through its own use
    // case. Both codes are read from remote settings by key.
    fun checkOneHourPromocode(state: CartState): Pair<CartState, Cmd> {

        if (oneHourTimerUseCase.isBannerActive() && state.currentPromocode == remoteConfigRepository.readSetting("oneHourPromoCode")) {
            return Pair(state, batch(RemovePromocodeCmd, RemoveOneHourVoucherCmd))
        }

        if (state.currentPromocode == remoteConfigRepository.readSetting("extraTenPromoCode")) {
            return Pair(state, RemoveExtraTenPromoCmd)
        }

        return Pair(state, None)
    }

    // Leaves the given state unchanged and adds one snackbar command. Callers pass a state whose
    // loading flags are already reset.
    fun showError(
        textId: Int,
        state: CartState
    ): Pair<CartState, ShowMessageCmd> {
        val message = resourceManager.getString(textId)
        return Pair(
            state,
            ShowMessageCmd(message)
        )
    }

    // Builds comma-joined product ids and category names without empties. Example: "p1", "", "p2"
    // gives "p1,p2". freeItemsCount fills itemsCount and possiblePromoCode the total.
    private fun createCartViewedCmd(
        items: List<CartItem>,
        freeItemsCount: Int,
        possiblePromoCode: Double
    ): TrackCartViewedCmd {
        val productIds = "${items.map { it.productId }.filter { it.isNotEmpty() }.joinToString(",")}"
        val businessCategoryNames =
            "${items.map { it.businessCategoryName }.filter { it.isNotEmpty() }.joinToString(",")}"
        // call forwards the fourth argument, the category names, as CartViewParams' variantIds.
        return TrackCartViewedCmd(
            freeItemsCount,
            possiblePromoCode,
            productIds,
            businessCategoryNames
        )
    }

    // Recomputes everything that depends on the item list: emptiness, totals, checkout data,
    // voucher models, the applied promo code, footer and voucher visibility, and whether the
    // screen view is tracked.
    private fun onCartItemsReceived(
        items: List<CartItemModel>,
        state: CartState
    ): Pair<CartState, Cmd> {
        val commands = mutableSetOf<Cmd>()
        val set = BatchCmd(commands)

        // An empty cart returns early: totals are cleared, and an empty view is tracked only when
        // shouldTrackCartView allows it. Tracking sets explicitOpen to true; otherwise the earlier
        // value is kept.
        if (items.isEmpty()) {
            val isExplicitOpen = state.explicitOpen
            var explicitOpen = true
            if (shouldTrackCartView(state.buyButtonVisible, isExplicitOpen)) {
                set.cmds.add(createCartViewedCmd(emptyList(), 0, 0.0))
            } else {
                explicitOpen = isExplicitOpen
            }
            return Pair(
                state.copy(
                    isEmpty = true,
                    items = items,
                    explicitOpen = explicitOpen,
                    cartTotals = null
                ),
                set
            )
        }

        // Items that are in stock and not paid with points.
        val freeItemsFromBasket = items
            .map { it.cartItem }
            .filter { it.isInStock && !it.isPaidWithPoints }

        // Items that are in stock and paid with points.
        val freeItemFromBasketEnded =
            items
                .map { it.cartItem }
                .filter { it.isInStock && it.isPaidWithPoints }
        val incomingFreeItem = containsExpiredFreeItems(
            freeItemsFromBasket,
            state.isOffline
        )

        // The expiry dialog is shown only when the footer is not already loading, the check
        // reports true and there is no in-stock points item. It then sets footerLoading, which
        // nothing in this presenter turns back off, so the dialog shows at most once.
        val freeItemExpired =
            !state.footerLoading && incomingFreeItem && freeItemFromBasketEnded.isEmpty()

        if (freeItemExpired) {
            set.cmds.add(
                ShowFreeItemExpiredCmd
            )
        }

        val newState = state.copy(
            isEmpty = false,
            items = items,
            footerLoading = state.footerLoading || freeItemExpired,
            cartTotals = calculateCartTotals(
                items,
                state.isOffline
            )
        )

        // Checkout data is recomputed and written to the store for every non-empty item list, and
        // its count and price feed the tracking below.
        val syncCartItemsCmd = createCheckoutDataCmd(items)
        set.cmds.add(syncCartItemsCmd)

        var isExplicitOpen = state.explicitOpen

        // newState still carries the previous buyButtonVisible, because finalState recomputes it
        // later, so tracking depends on the visibility from the earlier message.
        if (shouldTrackCartView(newState.buyButtonVisible, isExplicitOpen)) {
            isExplicitOpen = true
            set.cmds.add(
                createCartViewedCmd(
                    freeItemsFromBasket,
                    syncCartItemsCmd.checkoutData.itemsCount,
                    syncCartItemsCmd.checkoutData.totalPrice
                )
            )
        }

        // The applied code is taken from the first in-stock item that is not paid with points, and
        // it is null when there is none.
        val possiblePromoCode = freeItemsFromBasket
            .firstOrNull()
            ?.promocode
            ?.promoCode

        // Existing voucher data is rebuilt against the new items, so eligibility and applied marks
        // follow the cart without reloading vouchers.
        val vouchers = createVoucherModels(
            state.vouchers.map { it.voucher },
            items,
            possiblePromoCode
        )

        val promocodeApplied =
            isPromocodeInVouchers(
                promoCode = possiblePromoCode,
                vouchers = vouchers
            )

        // && binds tighter than ||. Example: non-points items with the expiry check true and no
        // points items give false, while any in-stock points item gives true.
        val vouchersLoaded = freeItemsFromBasket.isNotEmpty() && !incomingFreeItem
                || freeItemFromBasketEnded.isNotEmpty()

        val finalState = newState.copy(
            currentPromocode = possiblePromoCode,
            isPromocodeApplied = possiblePromoCode != null && !promocodeApplied,
            vouchers = vouchers,
            buyButtonVisible = vouchers.isNotEmpty() && hasFreeItems(newState.items) && !newState.isOffline,
            explicitOpen = isExplicitOpen,
            vouchersLoaded = vouchersLoaded
        )

        return Pair(finalState, set)
    }

    // Only in-stock, checked items count. Example: A (count 2, unitPrice 10, totalPrice 20,
    // discountedTotalPrice 18) plus a points item B (count 1) give count 3, sums 20, 20 and 18,
    // and size 2, because B is left out of the three sums.
    private fun createCheckoutDataCmd(cartItems: List<CartItemModel>): UpdateCheckoutDataCmd {
        var freeItemsInsideBasket = cartItems
            .filter { it.cartItem.isInStock && it.isChecked }
            .map { it.cartItem }

        val paidItemsFree = freeItemsInsideBasket.filter { !it.isPaidWithPoints }

        val freeItemsCount = freeItemsInsideBasket.sumBy { it.count }

        val possibleFreeItemsSum =
            paidItemsFree.sumByDouble { it.totalPrice }

        val promocodeSumDiscount = paidItemsFree.sumByDouble {
            val netPrice = it.unitPrice
            val countValue = it.count
            netPrice * countValue.toDouble()
        }

        val possibleFreeItemsSumWithShipping =
            paidItemsFree.sumByDouble {
                it.discountedTotalPrice
            }

        // Flattens the categories of every counted item and removes duplicates.
        val incomingLoyaltyItems = freeItemsInsideBasket.flatMap { it.categories }.distinct()

        val monthlyDiscount =
            freeItemsInsideBasket.any {
                // True when any counted item's old total differs from its discounted total.
                it.oldTotalPrice != it.discountedTotalPrice
            }

        val size = freeItemsInsideBasket.size
        val text = freeItemsInsideBasket.joinToString(", ") {
            it.name
        }
        val loyaltyPromocodesSize = freeItemsInsideBasket.size

        val freeItemsFromCart =
            CheckoutData(
                freeItemsCount,
                possibleFreeItemsSum,
                promocodeSumDiscount,
                possibleFreeItemsSumWithShipping,
                incomingLoyaltyItems,
                monthlyDiscount,
                size,
                text,
                freeItemsInsideBasket,
                cartSelectedSize = loyaltyPromocodesSize
            )
        return UpdateCheckoutDataCmd(freeItemsFromCart)
    }

    // Looks only at the first item's promo code. It is removed when it equals the remote
    // "extraTenPromoCode" and no received voucher carries it. An empty cart or a missing code
    // gives no command.
    private fun checkExtraTenPromocode(
        vouchers: List<VoucherUiModel>,
        state: CartState
    ): Cmd {
        if (state.items.isEmpty()) {
            return None
        }
        val promoCode = state.items.first().cartItem.promocode?.promoCode ?: return None
        val extraTenPromoCode = remoteConfigRepository.readSetting("extraTenPromoCode")
        val isNotInVouchers = vouchers.none { it.voucher.code == promoCode }
        if (isNotInVouchers && promoCode == extraTenPromoCode) {
            return RemovePromocodeCmd
        }
        return None
    }

    private fun isPromocodeInVouchers(
        promoCode: String?,
        vouchers: List<VoucherUiModel>
    ): Boolean {
        // A null code never counts as present.
        promoCode ?: return false
        return vouchers.find { it.voucher.code == promoCode } != null
    }

    // Keeps a fixed order: first-purchase vouchers, then invite-friend vouchers, then at most one
    // timer voucher. Other types are dropped, and an empty input gives an empty list.
    private fun createVoucherModels(
        vouchers: List<Voucher>,
        freeItems: List<CartItemModel>,
        appliedPromo: String?
    ): List<VoucherUiModel> {
        if (vouchers.isEmpty()) {
            return emptyList()
        }
        val items = mutableListOf<VoucherUiModel>()
        // Each voucher's eligibility flag uses the same in-stock, not-disabled test as
        // hasFreeItems.
        val isFirstPurchase =
            freeItems.any {
                it.cartItem.isInStock && !it.isDisabled
            }
        items.addAll(
            vouchers
                .filter { it.type == VoucherType.FirstPurchase }
                .map { VoucherUiModel(it, isFirstPurchase, isApplied = it.code == appliedPromo) }
        )
        items.addAll(
            vouchers
                .filter { it.type == VoucherType.InviteFriendReceiver }
                .map { VoucherUiModel(it, isFirstPurchase, isApplied = it.code == appliedPromo) }
        )
        val timeTitle = resourceManager.getString(R.string.gultig_innerhalb_von)
        val oneHourTimeoutVoucher = vouchers.filter { it.type == VoucherType.Timer }.firstOrNull()
        oneHourTimeoutVoucher?.let {
            val oneHourMillis = oneHourTimerUseCase.getRemainingTime()
            Timber.d("show timeleft:$oneHourMillis")
            // The timer voucher is shown only while time remains and is converted to seconds.
            // Example: 125000 ms becomes timeLeft 125. Null or zero hides it.
            if (oneHourMillis != null && oneHourMillis > 0) {
                items.add(
                    VoucherUiModel(
                        it.copy(timeLeft = oneHourMillis / 1000),
                        isFirstPurchase,
                        validTill = timeTitle,
                        isApplied = oneHourTimeoutVoucher.code == appliedPromo
                    )
                )
            }
        }
        return items
    }

    // Always reports the back press as handled; the update step decides between the extra-ten
    // dialog and GoBackCmd.
    fun handleBackPressed(): Boolean {
        program.dispatch(BackPressedMsg)
        return true
    }

    override fun onErrorDismissed() {
        // The second argument to showSnackbar is false here; this runs directly, outside the
        // program loop.
        view()?.showSnackbar(resourceManager.getString(R.string.one_hour_apply_error), false)
    }

    override fun onSucceeded() {
        // A successful extra-ten dialog continues into the same buy flow as the buy button.
        program.dispatch(BuyClickedMsg)
    }

    fun onBuyClicked() {
        program.dispatch(BuyClickedMsg)
    }

    fun onApplyPromocodeClicked() {
        program.dispatch(ApplyPromocodeClickedMsg)
    }

    // Opens the product directly through the navigator, bypassing the program. The wishlist flag
    // in product details follows isPaidWithPoints.
    fun onCartItemClicked(cartItem: CartItem) {
        val basketItem = cartItem.productId
        val productModel = PreloadedProductModel(
            cartItem.productId,
            image = cartItem.imageUrl,
            name = cartItem.name
        )
        val config = ProductScreenConfig(
            basketItem,
            productModel,
            ProductOrigin.Cart,
            null,
            referrer = null,
            listName = null,
            listPosition = null,
            wishlistIsActive = true,
            wishlistInProdDetailsIsActive = cartItem.isPaidWithPoints
        )
        navigator.goToProduct(config)
    }

    fun onPromocodeChanged(promocode: String) {
        program.dispatch(
            PromocodeChangedMsg(promocode)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the program after super.onDestroy stops its subscriptions and pending
        // commands.
        program.dispose()
    }

    fun onVoucherClicked(voucherUiModel: VoucherUiModel) {
        program.dispatch(
            VoucherClickedMsg(voucherUiModel)
        )
    }

    fun onAddressClicked() {
        // currentState() is null before the program starts, and then the form opens in Add mode.
        if (program.currentState()?.selectedAddress != null) {
            navigator.goToChoosePaymentAddress(AddressEntryPoint.ChooseAddressFromCart)
        } else {
            navigator.showAddressForm(null, false, AddressMode.Add)
        }
    }

    fun onChangeItemCount(payload: ChangeCartItemCountPayload) {
        // Quantity changes go through the subject and not dispatch, so the debounce in
        // buildMessageStream applies.
        changeItemCountSubject.onNext(payload)
    }

    fun onOpenFlowClicked() {
        // Starts login with the cart route as the destination after signing in.
        navigator.startLoginFlow(null, ScreenRoutes.cart)
    }

    fun onHideBannerClicked() {
        program.dispatch(HideBannerMsg)
    }


    fun onMerchantClicked(merchantId: String) {
        navigator.goToMerchant(merchantId)
    }

    fun onItemCheckedChanged(item: CartItem, wishlistInProdDetailsIsActive: Boolean) {
        // The second argument becomes the message's isChecked, which SetItemCheckedCmd writes to
        // the repository.
        program.dispatch(
            ItemCheckedChangedMsg(
                item, wishlistInProdDetailsIsActive
            )
        )
    }

    fun onSelectAllChanged(isChecked: Boolean) {
        program.dispatch(
            SelectAllChangedMsg(isChecked)
        )
    }

    fun onRemoveCheckedClicked() {
        program.dispatch(RemoveCheckedClickedMsg)
    }

    fun onPointsInfoClicked() {
        navigator.openPointsInfo()
    }

    fun onRemoveCheckedConfirmed() {
        program.dispatch(RemoveCheckedConfirmedMsg)
    }

    // The minimal-order and expensive-order dialogs' confirm and dismiss go on to checkout
    // without touching the buy button.
    fun onCheckoutClicked() {
        program.dispatch(StartPaymentFlowMsg)
    }

    // The toolbar's scanner icon.
    fun openCartInfo() {
        navigator.goToBarcodeScanner()
    }

    fun onStartShoppingClicked() {
        navigator.goToCatalog()
    }

    fun shouldTrackCartView(
        oneHourTimeoutVoucherIsInBasket: Boolean,
        isExplicitOpen: Boolean
    ): Boolean {
        // Both callers pass buyButtonVisible as the first argument. Tracking happens only for true
        // with explicitOpen false; the callers then set explicitOpen, which blocks repeats.
        return oneHourTimeoutVoucherIsInBasket && !isExplicitOpen
    }
}
