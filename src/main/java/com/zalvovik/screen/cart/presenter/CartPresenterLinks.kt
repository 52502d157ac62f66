package com.zalvovik.screen.cart.presenter

import com.zalvovik.CheckoutInfo
import com.zalvovik.CheckoutStore
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.CartViewParams
import com.zalvovik.di.factories.PerformanceTrace
import com.zalvovik.di.factories.PerformanceTraces
import com.zalvovik.domain.Optional
import com.zalvovik.domain.cart.ApplyPromocodeUseCase
import com.zalvovik.domain.cart.CartItemWishlistUseCase
import com.zalvovik.domain.cart.UpdateCartItemUseCase
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.model.VoucherItem
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.model.payment.PaymentMethod
import com.zalvovik.domain.factories.scheduling.WheelTimerCountdown
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.domain.repository.BasketRepository
import com.zalvovik.domain.repository.CartRepository
import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.domain.repository.PaymentRepository
import com.zalvovik.domain.repository.SellerRepository
import com.zalvovik.effects.queue.EffectQueue
import com.zalvovik.elm.BaseState
import com.zalvovik.elm.Batch
import com.zalvovik.elm.Command
import com.zalvovik.elm.Message
import com.zalvovik.elm.Program
import com.zalvovik.screen.cart.ChangeCartItemCountPayload
import com.zalvovik.screen.core.cart.item.CartItemUiModel
import com.zalvovik.screen.product.model.OpenProductParameters
import com.zalvovik.screen.product.model.PreloadedProductModel
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.screen.profile.settings.command.OnCurrencyUpdatedMsg
import com.zalvovik.screen.wheel.presenter.WheelTimerMsg
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/*
 * The names CartPresenter calls, joined to the members that do that work under their own names in
 * the framework, the domain and analytics.
 */

// Framework
internal val Batch.cmds: MutableSet<Command> get() = commands

internal fun <S : BaseState> EffectQueue<S>.add(source: Observable<out Message>) = enqueue(source)

internal fun <S : BaseState> EffectQueue<S>.addWhen(predicate: (state: S) -> Boolean, source: Observable<out Message>) =
    enqueueWhen(predicate, source)

internal fun <S : BaseState> Program<S>.currentState(): S? = getState()

internal fun <T> Optional<T>.toNullable(): T? = get()

// Cart items: in stock is the active flag, points items are those bought for points, and prices are
// the euro figures the analytics events report.
internal val CartItem.count: Int get() = quantity
internal val CartItem.isInStock: Boolean get() = isActive
internal val CartItem.isPaidWithPoints: Boolean get() = isForPoints
internal val CartItem.pointsPrice: Int get() = priceInPoints
internal val CartItem.unitPrice: Double get() = priceEuro
internal val CartItem.totalPrice: Double get() = totalPriceEuro
internal val CartItem.oldTotalPrice: Double get() = totalPriceEuro
internal val CartItem.discountedTotalPrice: Double get() = totalPriceEuroDiscount
internal val CartItem.categories: List<String> get() = categoryTypes

/**
 * A wheel-of-fortune prize is the cart's free item; it expires at its deal end date. In-store carts
 * hold no prizes.
 */
internal fun containsExpiredFreeItems(items: List<CartItem>, isOffline: Boolean): Boolean =
    !isOffline && items.any { it.isWheelOfFortune && it.dealEndDate?.isBeforeNow == true }

// In-store carts carry no shipping.
internal fun calculateCartTotals(items: List<CartItemUiModel>, isOffline: Boolean) =
    calculateTotals(items, isShippingFree = isOffline)

// The count payload's flag, which the removal and wishlist steps pass on, is the item's isForPoints.
internal val ChangeCartItemCountPayload.merchantId: Boolean get() = isForPoints

// Repositories and use cases
internal fun CartRepository.observeItems(purchaseType: PurchaseType): Observable<List<CartItem>> =
    observeCartItems(purchaseType)

internal fun CartRepository.observeCheckedItemIds(): Observable<List<String>> = observeSelectedIds()

internal fun CartRepository.setItemChecked(cartItemId: String, isChecked: Boolean): Completable =
    setChecked(cartItemId, isChecked)

// sync selects every online item; clearAll empties the selection.
internal fun CartRepository.checkAll(): Completable = sync()

internal fun CartRepository.uncheckAll(): Completable = clearAll()

internal fun BasketRepository.observeVouchers(): Observable<List<VoucherItem>> = observeAll()

internal fun BasketRepository.loadVouchers(): Single<List<VoucherItem>> = getAll()

// sync drops the local timer (one-hour) vouchers.
internal fun BasketRepository.removeOneHourVoucher() = sync()

internal val VoucherItem.code: String get() = promoCodeValue

internal fun CatalogRepository.observePoints(): Observable<Optional<Int>> = observeCatalogState()

internal fun PaymentRepository.observePaymentMethod(): Observable<PaymentMethod> = observeDefaultPaymentMethod()

internal fun SellerRepository.addToWishlist(productId: String, isForPoints: Boolean, type: String?) =
    getItem(productId, isForPoints, type)

internal fun CartItemWishlistUseCase.execute(cartItemId: String, isForPoints: Boolean): Single<Boolean> =
    observeIsInWishlist(cartItemId, isForPoints)

internal fun ApplyPromocodeUseCase.execute(promocode: String, isVoucher: Boolean): Completable =
    applyPromocode(promocode, isVoucher)

internal fun UpdateCartItemUseCase.updateCartItem(cartItemId: String, quantity: Int, isOffline: Boolean): Completable =
    updateCartItem(cartItemId, quantity, if (isOffline) PurchaseType.Offline else PurchaseType.Online)

internal fun AppPreferences2.setCartOpened() = incrementBasketOpenCount()

internal val CountryItem.code: String get() = language

internal val AddressItem.isDefault: Boolean get() = default

internal val OnCurrencyUpdatedMsg.currency get() = updatedCurrency

internal val WheelTimerMsg.timer: WheelTimerCountdown get() = countDown

internal fun PerformanceTraces.cartTrace(): PerformanceTrace = cart

// Checkout data and analytics
internal fun CheckoutStore.setCheckoutData(info: CheckoutInfo) {
    checkoutInfo = info
}

internal fun CheckoutStore.getCheckoutData(): CheckoutInfo = checkoutInfo

internal fun CheckoutInfo.setSource(paymentSystem: String) {
    this.paymentSystem = paymentSystem
}

internal val CheckoutInfo.totalPrice: Double get() = totalRevenue

internal fun AnalyticsTracker.trackCartViewed(params: CartViewParams) = trackCartView(params)

internal fun AnalyticsTracker.trackCheckout(info: CheckoutInfo) = trackCheckoutInfo(info)

// Logged as the removed-from-cart event.
internal fun AnalyticsTracker.trackCheckedItemsRemoved(count: Int) = trackRemovedFromCart(count)

// Opening a product from the cart
internal object ProductOrigin {
    val Cart: ProductSource = ProductSource.Basket
}

// The product screen takes neither a referrer nor a wishlist switch; a points item opens as one.
@Suppress("UNUSED_PARAMETER")
internal fun ProductScreenConfig(
    productId: String,
    preloadedProduct: PreloadedProductModel,
    origin: ProductSource,
    sourceCategoryTitle: String?,
    referrer: String?,
    listName: String?,
    listPosition: Int?,
    wishlistIsActive: Boolean,
    wishlistInProdDetailsIsActive: Boolean
) = OpenProductParameters(
    productId = productId,
    preloadedProduct = preloadedProduct,
    impressionSource = origin,
    sourceCategoryTitle = sourceCategoryTitle,
    impressionList = listName.orEmpty(),
    productPosition = listPosition,
    listingId = null,
    bucketId = null,
    isForPoints = wishlistInProdDetailsIsActive
)
