/*
 * Defines the screen-level Dagger graph, produced by ApplicationComponent.createScreenComponent
 * and able to use every application binding plus its own @ScreenScope ones. The inject methods
 * fill @Inject fields of the activity and of controllers constructed outside Dagger. The remaining
 * methods each create a child graph for one screen or flow. Each such method takes the single
 * object that its child graph needs (a module, holder, argument class or helper), and Dagger picks
 * what to build from the declared return type. Screen-scoped objects are shared by every child
 * created from the same ScreenComponent instance.
 */
package com.zalvovik.di

import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.address.factories.AddressEditSubcomponent
import com.zalvovik.screen.address.factories.AddressNavigationHolder
import com.zalvovik.screen.auth.signin.adapter.SignInViewController
import com.zalvovik.screen.auth.signup.mapping.SignUpScreen
import com.zalvovik.screen.barcode.BarcodeComponent
import com.zalvovik.screen.cart.actions.CartBinder
import com.zalvovik.screen.cart.actions.CartViewConfig
import com.zalvovik.screen.cartremovalconfirmation.di.CartRemovalConfirmationComponent
import com.zalvovik.screen.cartremovalconfirmation.di.CartRemovalConfirmationModule
import com.zalvovik.screen.catalog.di.CatalogComponent
import com.zalvovik.screen.catalog.di.CatalogModule
import com.zalvovik.screen.categorytree.view.CategoryTreeController
import com.zalvovik.screen.choosepaymentmethod.presenter.PaymentMethodScreen
import com.zalvovik.screen.countries.view.controller.CountriesController
import com.zalvovik.screen.currencies.di.CurrenciesInjector
import com.zalvovik.screen.currencies.di.CurrenciesModule
import com.zalvovik.screen.extraten.factory.ExtraTenComponent
import com.zalvovik.screen.extraten.factory.ExtraTenModule
import com.zalvovik.screen.filter.colors.injection.ChooseColorFilterComponent
import com.zalvovik.screen.filter.colors.injection.ColorFilterModule
import com.zalvovik.screen.filter.filters.injection.FilterComponent
import com.zalvovik.screen.filter.filters.injection.FilterModule
import com.zalvovik.screen.filter.subcategories.di.SubcategoriesInjector
import com.zalvovik.screen.filter.subcategories.di.SubcategoriesScreenArgs
import com.zalvovik.screen.flow.checkout.PaymentFlowContract
import com.zalvovik.screen.flow.checkout.PaymentFlowHelper
import com.zalvovik.screen.flow.klarna.KlarnaFlowContract
import com.zalvovik.screen.flow.klarna.KlarnaFlowHelper
import com.zalvovik.screen.flow.offlinereservation.factory.OfflineReservationRoles
import com.zalvovik.screen.flow.offlinereservation.factory.OfflineReservationViews
import com.zalvovik.screen.flow.onboarding.OnboardingFlowContract
import com.zalvovik.screen.flow.onboarding.OnboardingFlowHelper
import com.zalvovik.screen.flow.providers.FlowCaster
import com.zalvovik.screen.flow.providers.FlowViews
import com.zalvovik.screen.instorereceipt.view.InStoreReceiptController
import com.zalvovik.screen.invitefriend.di.InviteFriendInjector
import com.zalvovik.screen.invitefriend.di.InviteFriendModule
import com.zalvovik.screen.listing.di.ListingHandler
import com.zalvovik.screen.listing.di.ListingCommand
import com.zalvovik.screen.loyalty.getpoints.inject.GetPointsInjector
import com.zalvovik.screen.loyalty.getpoints.inject.GetPointsModule
import com.zalvovik.screen.loyalty.howitworks.binding.LoyaltyHowItWorksComponent
import com.zalvovik.screen.loyalty.howitworks.binding.LoyaltyHowItWorksControllerHolder
import com.zalvovik.screen.loyalty.pointshistory.di.ControllerAttacher
import com.zalvovik.screen.loyalty.pointshistory.di.ViewAccessor
import com.zalvovik.screen.loyalty.userpoints.di.ControllerConsumer
import com.zalvovik.screen.loyalty.userpoints.di.ControllerHolder
import com.zalvovik.screen.loyaltyprofile.main.di.LoyaltyControllerConsumer
import com.zalvovik.screen.loyaltyprofile.main.di.LoyaltyControllerHolder
import com.zalvovik.screen.loyaltyprofile.redeempoints.di.ProfileFeedInjector
import com.zalvovik.screen.loyaltyprofile.redeempoints.di.ProfileFeedViewHolder
import com.zalvovik.screen.main.localstore.view.LocalStoreFeedsController
import com.zalvovik.screen.main.main.module.MainInjector
import com.zalvovik.screen.main.main.module.MainModule
import com.zalvovik.screen.main.page.view.FeedPageController
import com.zalvovik.screen.main.redeempoints.binding.RedeemPointsBinder
import com.zalvovik.screen.main.redeempoints.binding.RedeemPointsScreen
import com.zalvovik.screen.main.topmerchant.di.PresenterFactory
import com.zalvovik.screen.main.topmerchant.di.TopMerchantsInjector
import com.zalvovik.screen.merchant.provider.ControllerBinder
import com.zalvovik.screen.merchant.provider.MerchantScreenHolder
import com.zalvovik.screen.offline.store.controller.ControllerBinding
import com.zalvovik.screen.offline.store.controller.OfflineStoreAction
import com.zalvovik.screen.optin.adapter.OptInScreen
import com.zalvovik.screen.orderdetails.module.OrderDetailsComponent
import com.zalvovik.screen.orderdetails.module.OrderDetailsModule
import com.zalvovik.screen.orders.container.view.OrdersContainerController
import com.zalvovik.screen.orders.orders.injection.OrdersInjector
import com.zalvovik.screen.orders.orders.injection.OrdersPresenterModule
import com.zalvovik.screen.orders.reservations.di.ReservationsInjector
import com.zalvovik.screen.orders.reservations.di.ReservationsPresenterProvider
import com.zalvovik.screen.paymentaddress.injection.ChoosePaymentAddressArgs
import com.zalvovik.screen.paymentaddress.injection.ChoosePaymentAddressInjector
import com.zalvovik.screen.product.providers.OneHourDialogInjector
import com.zalvovik.screen.product.providers.ProductControllerInjector
import com.zalvovik.screen.product.providers.ProductPresenterModule
import com.zalvovik.screen.product.providers.ProductViewModule
import com.zalvovik.screen.profile.qr.di.QrCodeInjector
import com.zalvovik.screen.profile.qr.di.QrCodeModule
import com.zalvovik.screen.profile.scanner.di.ScannerComponent
import com.zalvovik.screen.profile.scanner.di.ScannerModule
import com.zalvovik.screen.profile.settings.injection.SettingsInjector
import com.zalvovik.screen.profile.settings.injection.SettingsViewProvider
import com.zalvovik.screen.recentproducts.di.RecentProductsComponent
import com.zalvovik.screen.recentproducts.di.RecentProductsModule
import com.zalvovik.screen.reservationdetails.injection.ReservationDetailsInjector
import com.zalvovik.screen.reservationdetails.injection.ReservationDetailsModule
import com.zalvovik.screen.reviews.add.AddReviewListener
import com.zalvovik.screen.reviews.list.factory.ControllerListener2
import com.zalvovik.screen.reviews.list.factory.ReviewsControllerRef
import com.zalvovik.screen.search.di.SearchComponent
import com.zalvovik.screen.search.di.SearchModule
import com.zalvovik.screen.selectstore.view.SelectStoreController
import com.zalvovik.screen.stores.di.StoresComponent
import com.zalvovik.screen.stores.di.StoresComponentBuilder
import com.zalvovik.screen.successfulorder.di.presenter.SuccessfulOrderRouter
import com.zalvovik.screen.successfulstoreorder.view.SuccessfulStoreOrderController
import com.zalvovik.screen.wheel.di.WheelControllerInjector
import com.zalvovik.screen.wheel.di.WheelModule
import com.zalvovik.screen.widget.sizepicker.sizechart.controller.di.SizeChartComponent
import com.zalvovik.screen.widget.sizepicker.sizechart.controller.di.SizeChartModule
import com.zalvovik.screen.wishlist.points.di.PointsWishlistInjector
import com.zalvovik.screen.wishlist.points.di.PointsWishlistModule
import com.zalvovik.screen.wishlist.products.binding.ViewProvider

/**
 * Screen-scoped bindings live exactly as long as one instance of this component.
 */
@ScreenScope
interface ScreenComponent {

    // region activity
    fun inject(activity: MainActivity)
    // end region

    // region controller
    fun inject(controller: LocalStoreFeedsController)
    fun inject(controller: SuccessfulStoreOrderController)
    fun inject(controller: FeedPageController)
    fun inject(controller: SelectStoreController)
    fun inject(controller: CountriesController)
    fun inject(controller: CategoryTreeController)
    fun inject(controller: OrdersContainerController)
    fun inject(controller: InStoreReceiptController)
    // endregion

    // region subcomponent
    fun createSignUpComponent(): SignUpScreen
    /**
     * No-argument creators like this one build child graphs that need nothing from the caller.
     */
    fun createSignInComponent(): SignInViewController
    fun createOptInComponent(): OptInScreen
    /**
     * The plus overloads are told apart purely by parameter type, so each argument type can appear
     * in only one of them.
     */
    fun plus(searchModule: SearchModule): SearchComponent
    /**
     * Returns ControllerListener2 for a ReviewsControllerRef; the argument is the input that child
     * graph is built from.
     */
    fun plus(viewRef: ReviewsControllerRef): ControllerListener2
    /**
     * AddReviewArgs is nested inside the type it produces, so the argument class and its graph are
     * declared together.
     */
    fun plus(viewRef: AddReviewListener.AddReviewArgs): AddReviewListener
    fun plus(view: LoyaltyHowItWorksControllerHolder): LoyaltyHowItWorksComponent

    /**
     * Product screens use two separate child graphs: one built from ProductPresenterModule, and
     * one, for the one-hour dialog, from ProductViewModule.
     */
    fun plus(module: ProductPresenterModule): ProductControllerInjector
    fun plus(module: ProductViewModule): OneHourDialogInjector
    fun createPaymentMethodScreen(): PaymentMethodScreen
    fun plus(module: SizeChartModule): SizeChartComponent

    fun plus(subcomponentBuilder: StoresComponentBuilder): StoresComponent
    /**
     * Uses add rather than plus; the method name has no effect for Dagger, because only the
     * parameter and return types matter.
     */
    fun add(ordersModule: OrdersPresenterModule): OrdersInjector
    fun plus(provider: ReservationsPresenterProvider): ReservationsInjector
    fun createSuccessfulOrderController(): SuccessfulOrderRouter
    fun plus(qrCodeViewHolder: QrCodeModule): QrCodeInjector
    fun plus(recentProductsModule: RecentProductsModule): RecentProductsComponent
    fun plus(catalogModule: CatalogModule): CatalogComponent
    /**
     * Cart graph seeded with a CartViewConfig value and returning a CartBinder.
     */
    fun cartComponent(viewConfig: CartViewConfig): CartBinder
    fun plus(cartRemovalConfirmationModule: CartRemovalConfirmationModule): CartRemovalConfirmationComponent
    /**
     * SuggestionsInjector here, and ControllerInjector below, are referenced unqualified without
     * an import, so they resolve from this com.zalvovik.di package; each takes its own nested
     * Placeholder type as input.
     */
    fun add(suggestionsModuleHolder: SuggestionsInjector.Placeholder): SuggestionsInjector
    fun plus(mainViewHolder: MainModule): MainInjector
    fun plus(extraTenModule: ExtraTenModule): ExtraTenComponent
    fun addressComponent(args: ChoosePaymentAddressArgs): ChoosePaymentAddressInjector
    fun plus(presenterFactory: PresenterFactory): TopMerchantsInjector
    fun plus(bannerComponent: ControllerInjector.Placeholder): ControllerInjector
    fun plus(statusViewHolder: WheelModule): WheelControllerInjector
    /**
     * The flow methods take a caster or helper object and return the matching views or contract.
     * Each call builds a fresh child graph, so two calls with the same helper share no unscoped
     * objects.
     */
    fun createFlowViews(flowCaster: FlowCaster): FlowViews
    fun createKlarnaFlowContract(klarnaFlowHelper: KlarnaFlowHelper): KlarnaFlowContract
    fun createPaymentFlowContract(paymentFlowHelper: PaymentFlowHelper): PaymentFlowContract
    fun createOnboardingFlowContract(malePageFlowHelper: OnboardingFlowHelper): OnboardingFlowContract
    /**
     * The argument type is nested inside the component it creates.
     */
    fun barcodeComponent(barcodeViewModule: BarcodeComponent.BarcodeModule): BarcodeComponent
    fun plus(pointsHistoryViewHolder: ViewAccessor): ControllerAttacher
    fun plus(profileFeedViewHolder: ProfileFeedViewHolder): ProfileFeedInjector
    fun plus(pointsWishlistViewAccessor: PointsWishlistModule): PointsWishlistInjector
    /**
     * Takes the OfflineReservationRoles value and returns the matching OfflineReservationViews.
     */
    fun createOfflineReservationViews(offlineReservationRoles: OfflineReservationRoles): OfflineReservationViews
    fun plus(controllerHolder: ControllerHolder): ControllerConsumer
    fun plus(screenHolder: MerchantScreenHolder): ControllerBinder
    fun plus(inviteFriendModule: InviteFriendModule): InviteFriendInjector

    /**
     * Fully qualified because the short name ControllerBinder already refers to the merchant
     * package import used by the overload above. Both overloads can coexist only because their
     * parameter types differ.
     */
    fun plus(viewProvider: ViewProvider): com.zalvovik.screen.wishlist.products.binding.ControllerBinder
    fun plus(screen: RedeemPointsScreen): RedeemPointsBinder
    /**
     * This is the loyalty profile overload of plus; it is selected by
     * the LoyaltyControllerHolder argument type.
     */
    fun plus(controllerHolder: LoyaltyControllerHolder): LoyaltyControllerConsumer
    fun plus(orderDetailsModule: OrderDetailsModule): OrderDetailsComponent
    fun plus(module: ColorFilterModule): ChooseColorFilterComponent
    fun plus(binding: ControllerBinding): OfflineStoreAction
    /**
     * Despite the inject name, this is a factory: it returns a ScannerComponent built from the
     * ScannerModule rather than filling fields.
     */
    fun inject(module: ScannerModule): ScannerComponent
    fun plus(subcategoriesScreenArgs: SubcategoriesScreenArgs): SubcategoriesInjector
    fun plus(module: FilterModule): FilterComponent
    fun plus(settingsViewAccessor: SettingsViewProvider): SettingsInjector
    /**
     * Listing graph created from a ListingCommand and returning a ListingHandler.
     */
    fun plus(module: ListingCommand): ListingHandler
    fun plus(getPointsModule: GetPointsModule): GetPointsInjector
    fun add(reservationDetailsModule: ReservationDetailsModule): ReservationDetailsInjector
    /**
     * Address editing gets its own graph seeded with the AddressNavigationHolder, separate from
     * the ChoosePaymentAddressInjector created by addressComponent.
     */
    fun createAddressComponent(navigation: AddressNavigationHolder): AddressEditSubcomponent
    fun plus(module: CurrenciesModule): CurrenciesInjector

    // endregion

}
