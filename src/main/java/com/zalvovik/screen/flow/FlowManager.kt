/*
 * Keeps a registry of flow components keyed by FlowId and uses it to inject screen controllers. A
 * create call takes a new id from a counter, builds the component for that flow type through the
 * activity's ScreenComponent, and stores it. Screens later pass the id to an inject or attach
 * method. That method looks the component up, building an unstored one from the id's type on a
 * miss, safe-casts it to the factory the screen needs, builds an injector from the controller and
 * any extra arguments, and injects. With a null id or a non-matching component, some screens fall
 * back to an activity-level component and the rest throw.
 */
package com.zalvovik.screen.flow

import com.bluelinelabs.conductor.Controller
import com.zalvovik.di.ScreenComponent
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.address.AddressMode
import com.zalvovik.screen.address.factories.AddressNavigationHolder
import com.zalvovik.screen.address.provider.AddressEditArgs
import com.zalvovik.screen.address.view.controller.AddressEditComponent
import com.zalvovik.screen.address.view.controller.AddressEditController
import com.zalvovik.screen.auth.signin.view.controller.AuthController
import com.zalvovik.screen.auth.signin.view.controller.AuthControllerInjector
import com.zalvovik.screen.auth.signup.view.controller.SignUpController
import com.zalvovik.screen.auth.signup.view.controller.SignUpInjector
import com.zalvovik.screen.becomemember.di.BecomeMemberViewHolder
import com.zalvovik.screen.becomemember.view.BecomeMemberController
import com.zalvovik.screen.becomemember.view.ComponentFactory
import com.zalvovik.screen.choosepaymentmethod.router.ChoosePaymentMethodViewProvider
import com.zalvovik.screen.choosepaymentmethod.view.ComponentFactory as ChoosePaymentMethodComponent
import com.zalvovik.screen.choosepaymentmethod.view.ChoosePaymentMethodController
import com.zalvovik.screen.confirmation.module.ConfirmationModule
import com.zalvovik.screen.confirmation.view.ConfirmationComponentFactory
import com.zalvovik.screen.confirmation.view.ConfirmationController
import com.zalvovik.screen.core.provider.Provider
import com.zalvovik.screen.flow.providers.FlowCaster
import com.zalvovik.screen.flow.providers.FlowViews as InstantPaymentFlowComponent
import com.zalvovik.screen.flow.klarna.KlarnaFlowContract as InStorePaymentFlowComponent
import com.zalvovik.screen.flow.klarna.KlarnaFlowHelper
import com.zalvovik.screen.flow.offlinereservation.factory.OfflineReservationViews as OfflineReservationFlowComponent
import com.zalvovik.screen.flow.offlinereservation.factory.OfflineReservationRoles
import com.zalvovik.screen.flow.onboarding.OnboardingFlowContract as OnboardingFlowComponent
import com.zalvovik.screen.flow.onboarding.OnboardingFlowHelper
import com.zalvovik.screen.flow.checkout.PaymentFlowHelper
import com.zalvovik.screen.flow.checkout.PaymentFlowContract as StandardPaymentFlowComponent
import com.zalvovik.screen.optin.view.OptInComponent
import com.zalvovik.screen.optin.view.OptInController
import com.zalvovik.screen.payment.klarna.provider.PaymentArgs
import com.zalvovik.screen.payment.klarna.view.KlarnaComponentFactory
import com.zalvovik.screen.payment.klarna.view.KlarnaWebViewPaymentController
import com.zalvovik.screen.payment.paypal.provider.PaypalModule
import com.zalvovik.screen.payment.paypal.view.PaypalInjectorFactory
import com.zalvovik.screen.payment.paypal.view.PaypalPaymentController
import com.zalvovik.screen.payment.points.injection.PointsPaymentModule
import com.zalvovik.screen.payment.points.view.PointsPaymentController
import com.zalvovik.screen.payment.points.view.PointsPaymentInjectorFactory
import com.zalvovik.screen.payment.stripe.providers.StripePaymentModule
import com.zalvovik.screen.payment.stripe.view.StripePaymentComponent
import com.zalvovik.screen.payment.stripe.view.StripePaymentController
import com.zalvovik.screen.pickgender.di.PickGenderModule
import com.zalvovik.screen.pickgender.view.PickGenderComponentFactory
import com.zalvovik.screen.pickgender.view.PickGenderController
import com.zalvovik.screen.singlepageonboarding.di.SinglePageOnboardingModule
import com.zalvovik.screen.singlepageonboarding.view.SinglePageOnboardingController
import com.zalvovik.screen.singlepageonboarding.view.SinglePageOnboardingInjectorProvider as SinglePageOnboardingSubcomponent
import com.zalvovik.screen.splash.di.SplashModule
import com.zalvovik.screen.splash.view.SplashController
import com.zalvovik.screen.splash.view.SplashPresenterFactory
import com.zalvovik.screen.successfulorder.di.view.ViewHolder
import com.zalvovik.screen.successfulorder.view.controller.SuccessfulOrderComponentFactory
import com.zalvovik.screen.successfulorder.view.controller.SuccessfulOrderController
import java.lang.ref.WeakReference

class FlowManager(activity: MainActivity) : FlowProvider {

    /**
     * Held weakly so the manager does not keep the activity from being garbage-collected; after
     * collection the activity getter below throws.
     */
    private val activityRef = WeakReference(activity)
    /**
     * Next id to hand out: it starts at 0 for each FlowManager and rises by one per registered
     * flow, giving ids "0", "1", "2" in order; releaseFlow never lowers it, so ids are not reused.
     */
    private var flowCounter = 0
    /**
     * Values are typed Any because each flow type yields a different component type; the inject
     * methods recover the interface they need with safe casts.
     */
    private val flowComponents = mutableMapOf<FlowId, Any>() // FlowId to Flow implementation


    /**
     * Every activity access goes through here and fails with IllegalStateException once the weakly
     * held activity is gone.
     */
    private val activity: MainActivity
        get() = activityRef.get() ?: error("Main activity leak")

    // Flow creation

    override fun createStandardPaymentFlow(): FlowId {
        // Each create method returns the id of the newly stored component; callers pass it to
        // screens so that their inject calls reach this same component.
        return registerFlow(FlowType.STANDARD_PAYMENT, this::createStandardPaymentFlowComponent)
    }

    override fun createInstantPaymentFlow(): FlowId {
        return registerFlow(FlowType.INSTANT_PAYMENT, this::createInstantPaymentFlowComponent)
    }

    override fun createOfflineReservationFlow(): FlowId {
        return registerFlow(FlowType.OFFLINE_RESERVATION, this::createOfflineReservationFlowComponent)
    }

    /**
     * This is not part of FlowProvider, so onboarding flows can only be started through a
     * FlowManager reference.
     */
    fun createOnboardingFlow(): FlowId {
        return registerFlow(FlowType.ONBOARDING, this::createOnboardingFlowComponent)
    }

    override fun createInStoreFlow(): FlowId {
        return registerFlow(FlowType.IN_STORE_PAYMENT, this::createInStoreFlowComponent)
    }

    /**
     * Removing an unknown id does nothing. A released id can still be passed to an inject method:
     * getOrCreateComponent then builds a new component for it without storing it.
     */
    fun releaseFlow(flowId: FlowId) {
        flowComponents.remove(flowId)
    }

    // Controller attachment
    fun inject(flowId: FlowId?, controller: SplashController, withAnimation: Boolean) {
        // All inject and attach methods share this shape. A null id skips the lookup, so the safe
        // cast sees null and the right side of ?: decides. For splash that side is an exception,
        // so the screen needs a non-null id whose component is a SplashPresenterFactory.
        val flow = flowId?.let { getOrCreateComponent(it) }
        (flow as? SplashPresenterFactory ?: throw requireAttachedFlow())
                .createInjector(SplashModule(controller, withAnimation)).inject(controller)
    }

    fun inject(flowId: FlowId?, controller: SinglePageOnboardingController) {
        val flow = flowId?.let { getOrCreateComponent(it) }
        (flow as? SinglePageOnboardingSubcomponent ?: throw requireAttachedFlow())
                .plus(SinglePageOnboardingModule(controller)).inject(controller)
    }

    fun inject(flowId: FlowId?, controller: PickGenderController) {
        val flow = flowId?.let { getOrCreateComponent(it) }
        (flow as? PickGenderComponentFactory ?: throw requireAttachedFlow())
                .createInjector(PickGenderModule(controller)).inject(controller)
    }

    fun inject(flowId: FlowId?, controller: SuccessfulOrderController) {
        // Unlike splash, this screen works without a flow: a null id or a non-matching component
        // falls back to a component created from the activity's ScreenComponent.
        val flow = flowId?.let { getOrCreateComponent(it) }
        (flow as? SuccessfulOrderComponentFactory
                ?: activity.getActivityComponent().createSuccessfulOrderController())
                .createInjector(ViewHolder(controller)).inject(controller)
    }

    fun inject(flowId: FlowId?, controller: BecomeMemberController) {
        val flow = flowId?.let { getOrCreateComponent(it) }
        (flow as? ComponentFactory ?: throw requireAttachedFlow())
                .createInjector(BecomeMemberViewHolder(controller)).inject(controller)
    }

    fun inject(flowId: FlowId?, controller: SignUpController) {
        val flow = flowId?.let { getOrCreateComponent(it) }
        (flow as? SignUpInjector ?: activity.getActivityComponent().createSignUpComponent())
            .inject(controller)
    }

    fun inject(flowId: FlowId?, controller: AuthController) {
        val flow = flowId?.let { getOrCreateComponent(it) }
        (flow as? AuthControllerInjector ?: activity.getActivityComponent().createSignInComponent())
            .inject(controller)
    }

    fun inject(flowId: FlowId?, controller: PointsPaymentController) {
        val flow = flowId?.let { getOrCreateComponent(it) }
        (flow as? PointsPaymentInjectorFactory ?: throw  requireAttachedFlow())
                .createInjector(PointsPaymentModule(controller))
                .inject(controller)
    }

    fun inject(flowId: FlowId?, controller: OptInController) {
        val flow = flowId?.let { getOrCreateComponent(it) }
        (flow as? OptInComponent ?: activity.getActivityComponent().createOptInComponent())
            .inject(controller)
    }

    fun attachStripePaymentController(flowId: FlowId?, controller: StripePaymentController, orderId: String) {
        // The order id goes into the module given to the injector, alongside the controller.
        // Paypal and Klarna below follow the same pattern, and Klarna also passes a URL.
        val flow = flowId?.let { getOrCreateComponent(it) }
        (flow as? StripePaymentComponent ?: throw  requireAttachedFlow())
                .createInjector(StripePaymentModule(controller, orderId)).inject(controller)
    }

    fun attachPaypalPaymentController(flowId: FlowId?, controller: PaypalPaymentController, orderId: String) {
        val flow = flowId?.let { getOrCreateComponent(it) }
        (flow as? PaypalInjectorFactory ?: throw  requireAttachedFlow())
                .createInjector(PaypalModule(controller, orderId)).inject(controller)
    }

    fun attachKlarnaPaymentController(flowId: FlowId?, controller: KlarnaWebViewPaymentController,
                                      orderId: String, url: String) {
        val flow = flowId?.let { getOrCreateComponent(it) }
        (flow as? KlarnaComponentFactory ?: throw  requireAttachedFlow())
            .createInjector(PaymentArgs(controller, orderId, url)).inject(controller)
    }

    fun attachAddressEditController(flowId: FlowId?,
                                    controller: AddressEditController,
                                    addressId: String?, navMode: AddressMode) {
        val flow = flowId?.let { getOrCreateComponent(it) }
        (flow as? AddressEditComponent
                ?: activity.getActivityComponent().createAddressComponent(AddressNavigationHolder(navMode)))
                .createInjector(AddressEditArgs(controller, addressId))
                .inject(controller)
    }

    fun inject(flowId: FlowId?, controller: ChoosePaymentMethodController) {
        val flow = flowId?.let { getOrCreateComponent(it) }
        (flow as? ChoosePaymentMethodComponent
                ?: controller.getActivityComponent().createPaymentMethodScreen())
                .createInjector(ChoosePaymentMethodViewProvider(controller))
                .inject(controller)
    }

    fun inject(flowId: FlowId?, controller: ConfirmationController) {
        val flow = flowId?.let { getOrCreateComponent(it) }
        (flow as? ConfirmationComponentFactory ?: throw  requireAttachedFlow())
                .plus(ConfirmationModule(controller))
                .inject(controller)
    }

    // General
    private fun getOrCreateComponent(flowId: FlowId): Any {
        // A miss rebuilds the component from the id's type but does not put it in the map, so
        // repeated calls with an unregistered or released id each get a separate component.
        return flowComponents[flowId] ?: createComponent(flowId)
    }

    private fun createComponent(flowId: FlowId): Any {
        // This when over FlowType is exhaustive with no else branch, so adding an enum value fails
        // to compile until a factory is chosen here.
        return when(flowId.type) {
            FlowType.INSTANT_PAYMENT -> createInstantPaymentFlowComponent(flowId)
            FlowType.STANDARD_PAYMENT -> createStandardPaymentFlowComponent(flowId)
            FlowType.OFFLINE_RESERVATION -> createOfflineReservationFlowComponent(flowId)
            FlowType.ONBOARDING -> createOnboardingFlowComponent(flowId)
            FlowType.IN_STORE_PAYMENT -> createInStoreFlowComponent(flowId)
        }
    }

    // Flow factories

    private fun createStandardPaymentFlowComponent(flowId: FlowId): StandardPaymentFlowComponent {
        // Each factory wraps the id in a type-specific helper passed to the activity's
        // ScreenComponent, so the resulting component is bound to that flow id.
        return activity.getActivityComponent().createPaymentFlowContract(PaymentFlowHelper(flowId))
    }

    private fun createInstantPaymentFlowComponent(flowId: FlowId): InstantPaymentFlowComponent {
        return activity.getActivityComponent().createFlowViews(FlowCaster(flowId))
    }

    private fun createOfflineReservationFlowComponent(flowId: FlowId): OfflineReservationFlowComponent {
        return activity.getActivityComponent().createOfflineReservationViews(OfflineReservationRoles(flowId))
    }

    private fun createOnboardingFlowComponent(flowId: FlowId): OnboardingFlowComponent {
        return activity.getActivityComponent().createOnboardingFlowContract(OnboardingFlowHelper(flowId))
    }

    private fun createInStoreFlowComponent(flowId: FlowId): InStorePaymentFlowComponent {
        return activity.getActivityComponent().createKlarnaFlowContract(KlarnaFlowHelper(flowId))
    }

    // General

    private fun registerFlow(flowType: FlowType, factory: (FlowId) -> Any): FlowId {
        // The id string is the current counter; for example, the third registration gives "2". The
        // factory runs before the counter moves and before storing, so if it throws, neither the
        // counter nor the map changes.
        val flowId = FlowId(flowCounter.toString(), flowType)
        val flow = factory(flowId)
        flowCounter += 1
        flowComponents[flowId] = flow
        return flowId
    }

    private fun Controller.getActivityComponent(): ScreenComponent {
        // Inside this extension, activity is the Controller's own activity. If it is null or not a
        // Provider, the chain yields null. That null, or a provided value that is not a
        // ScreenComponent, reaches the cast inside let and raises IllegalArgumentException.
        return (this.activity as? Provider<*>)
                ?.provide()
                .let {
                    it as? ScreenComponent
                            ?: throw IllegalArgumentException("Parent activity does not has " +
                                    "ActivityComponent")
                }
    }

    private fun requireAttachedFlow(): Exception {
        // Returns the exception instead of throwing it, so each caller writes throw after ?: and
        // the whole expression keeps the factory interface's type.
        return IllegalArgumentException("Must be attached to a flow")
    }

}
