/*
 * Runs an offline reservation, where a product variant is reserved at a chosen store and paid for
 * there. ReservationStarter first writes the cart item and current store. It then creates a new
 * flow id and opens either confirmation or the become-member screen. OfflineReservationFlow, bound
 * to that id, serves the auth, opt-in, confirmation and success screens, most of which end at
 * confirmation. Confirming creates the reservation and then opens the success screen, and both
 * screens read the item and store back from the repositories.
 */
package com.zalvovik.screen.flow.offlinereservation.presenter

import com.zalvovik.R
import com.zalvovik.analytics.event.ScreenRoutes
import com.zalvovik.domain.Optional
import com.zalvovik.domain.map
import com.zalvovik.domain.toOptional
import com.zalvovik.domain.factories.repository.CreateReservation
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.domain.model.VariantModel
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.repository.BasketRepository2
import com.zalvovik.domain.repository.PaymentRepository
import com.zalvovik.domain.repository.ProductRepository
import com.zalvovik.screen.auth.signin.flow.SignInFlow
import com.zalvovik.screen.auth.signup.interactor.SignUpFlow
import com.zalvovik.screen.becomemember.presenter.BecomeMemberFlow
import com.zalvovik.screen.confirmation.checkout.ConfirmationFlow
import com.zalvovik.screen.confirmation.checkout.ConfirmationLayoutConfig
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.flow.FlowProvider
import com.zalvovik.screen.optin.factory.OptInFlow
import com.zalvovik.screen.successfulorder.presentation.SuccessfulOrderFlow
import com.zalvovik.screen.successfulorder.presentation.SuccessfulOrderLayoutConfig
import com.zalvovik.utils.TextValidator
import com.zalvovik.utils.reactive.filterSome
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class OfflineReservationFlow(
    private val flowId: FlowId,
    private val storeRepository: ProductRepository,
    private val navigator: Navigator,
    private val resourceManager: ResourceManager,
    private val reservationRepository: BasketRepository2,
    private val createReservationUseCase: CreateReservation,
) : SignInFlow,
    SignUpFlow,
    BecomeMemberFlow,
    ConfirmationFlow,
    OptInFlow,
    SuccessfulOrderFlow {

    override fun openEmailSignUp() {
        navigator.goToSignUp(flowId, ScreenRoutes.membership)
    }

    override fun openMainScreen() {
        navigator.startLoginFlow(flowId, ScreenRoutes.membership)
    }

    override fun setEmailRegistered(registered: Boolean) {
        navigator.goToConfirmation(flowId, false, true)
    }

    override fun openMembership() = navigator.clearBackStack()
    override fun routeAfterLogin(loggedIn: Boolean) {
        navigator.goToConfirmation(flowId, false, true)
    }

    /**
     * Builds a deferred Completable. The block runs only when subscribed and, through subscribeOn,
     * on the Android main thread, so navigation can be chained after background work.
     */
    private fun runOnMainThread(block: (Navigator) -> Unit): Completable {
        return Completable.fromRunnable(Runnable { block(navigator) })
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Takes the same branch as navigateAfterEmailSignUp but is returned as a Completable, so
     * nothing navigates until the caller subscribes.
     */
    override fun createRouteCompletable(optIn: Boolean): Completable {
        return runOnMainThread { navigator ->
            if (optIn) {
                navigator.goToOptInScreen(flowId)
            } else {
                navigator.goToConfirmation(flowId, false, true)
            }
        }
    }

    override fun finishOptIn(): Completable {
        return runOnMainThread { navigator ->
            navigator.goToConfirmation(flowId, false, true)
        }
    }

    override fun openRestorePassword(email: String) {
        navigator.goToRestorePassword(email)
    }


    override fun goBack() {
        navigator.clearBackStack()
    }

    /**
     * Navigates at once on the calling thread. With optIn true the opt-in screen comes first, and
     * finishOptIn later continues to confirmation.
     */
    override fun navigateAfterEmailSignUp(optIn: Boolean) {
        if (optIn) {
            navigator.goToOptInScreen(flowId)
        } else {
            navigator.goToConfirmation(flowId, false, true)
        }
    }

    override fun navigateAfterSocialSignUp(optIn: Boolean) {
        if (optIn) {
            navigator.goToOptInScreen(flowId)
        } else {
            navigator.goToConfirmation(flowId, false, true)
        }
    }

    /**
     * andThen subscribes to the navigation only after create() completes. If create() fails, the
     * error propagates and the success screen is never opened.
     */
    override fun onPaymentConfirmed(): Completable {
        return createReservationUseCase.create()
            .andThen (
                runOnMainThread { navigator ->
                    navigator.goToSuccessfulOrder(flowId)
                }
            )
    }

    /**
     * Takes only the first store filterSome lets through, so the Observable emits at most once and
     * ignores later store changes. If no store ever arrives, it never emits.
     */
    override fun getLayoutConfig(): Observable<SuccessfulOrderLayoutConfig> {
        return storeRepository.observeCurrent()
            .filterSome()
            .firstElement()
            .map { store ->
                SuccessfulOrderLayoutConfig(
                    isSkipVisible = false,
                    title = resourceManager.getString(R.string.you_just_reserved_the_item),
                    subtitle = resourceManager.getString(R.string.you_can_grab_your_item_at_the_store),
                    pointsAmount = 0,
                    storeAddress = formatAddress(store),
                    isReservationDurationVisible = true,
                    isOrderDetailsVisible = false,
                    imageResource = R.drawable.order_successful_illustration,
                    footerButtonText = resourceManager.getString(R.string.continue_shopping)
                )
            }.toObservable()
    }
    /**
     * Unlike getLayoutConfig, this emits on every store change, mapping each Optional store to its
     * address field.
     */
    override fun observeDeliveryAddress(): Observable<Optional<String>> {
        return storeRepository.observeCurrent()
            .map { it.map(StoreItem::address) }
    }

    override fun observePaymentMethod(): Observable<Optional<String>> {
        return Observable.just (
            resourceManager.getString(R.string.pay_at_store)
                .toOptional()
        )
    }

    override fun onCloseClick() {
        throw IllegalStateException("Unsupported")
    }

    override fun onSkipClick() {
        throw IllegalStateException("Unsupported")
    }

    override fun onFooterButtonClick() {
        navigator.goBack()
    }

    override fun observeSelectedItem(): Observable<Optional<CartItem>> {
        return reservationRepository.observeBasket()
    }

    /**
     * Address and payment are read-only and shipping is hidden; the button text offers reservation
     * for pickup.
     */
    override fun getScreenState(): ConfirmationLayoutConfig {
        return ConfirmationLayoutConfig(
            isAddressEditable = false,
            isPaymentMethodEditable = false,
            confirmationButtonText = resourceManager.getString(R.string.reserve_for_pickup),
            isShippingVisible = false,
            deliveryTitle = resourceManager.getString(R.string.delivery_method)
        )
    }

    /**
     * Writes to the same basket repository that observeSelectedItem reads, so the new quantity is
     * emitted back there.
     */
    override fun changeCartItemCount(count: Int): Completable {
        return reservationRepository.setQuantity(count)
    }

    override fun onBackPressed() {
        navigator.goBack()
    }

    /**
     * Joins name, street, postal code, city and country with ", ", dropping any part
     * TextValidator.hasText rejects. For example, with "Central", a rejected street, "1000",
     * "Oslo" and "Norway", the result is "Central, 1000, Oslo, Norway".
     */
    private fun formatAddress(store: StoreItem) = listOf(
        store.name,
        store.streetAddress,
        store.postalCode,
        store.cityName,
        store.countryName
    )
        .filter(TextValidator::hasText)
        .joinToString(", ")

    /**
     * Prepares state and opens the first screen of a fresh offline reservation flow, without
     * holding any OfflineReservationFlow instance.
     */
    class ReservationStarter(
        private val navigator: Navigator,
        private val reservationRepository: BasketRepository2,
        private val paymentRepository: PaymentRepository,
        private val storeRepository: ProductRepository,
        private val userRepository: AuthRepository,
        private val flowInitializer: FlowProvider
    ){
        fun startReservation(
            product: ProductModel,
            variant: VariantModel,
            store: StoreItem,
            newState: Boolean
        ): Completable {
            // Cart and store are written before the flow is created and a screen opened, so
            // screens reading those repositories find them set. Any throw here, including
            // AuthRequiredException, ends the Completable with an error and skips
            // syncPaymentMethods.
            return Completable.fromRunnable {
                reservationRepository.setCart(product, variant)
                storeRepository.setCurrent(store.toOptional())
                // The id returned here is the one the opened screen is bound to.
                val reservationFlowId = flowInitializer.createOfflineReservationFlow()
                if (userRepository.isLoggedIn()) {
                    navigator.goToConfirmation(reservationFlowId, true)
                } else if (newState) {
                    navigator.goToBecomeMember(reservationFlowId, true)
                } else {
                    // A signed-out user with newState false gets this as the Completable's error
                    // and no navigation happens.
                    throw AuthRequiredException()
                }
            }
                .subscribeOn (AndroidSchedulers.mainThread())
                .andThen (paymentRepository.syncPaymentMethods())
        }
    }

    /**
     * Marker type with no message; it is thrown only by startReservation, so callers can tell the
     * signed-out case apart from other errors.
     */
    class AuthRequiredException : IllegalStateException()
}
