/*
 * Merges the component factories of the address, payment method, confirmation, PayPal and Stripe
 * screens into one type, so a single object can supply all of them.
 */
package com.zalvovik.screen.flow.providers

import com.zalvovik.screen.address.view.controller.AddressEditComponent
import com.zalvovik.screen.choosepaymentmethod.view.ComponentFactory
import com.zalvovik.screen.confirmation.view.ConfirmationComponentFactory
import com.zalvovik.screen.payment.paypal.view.PaypalInjectorFactory
import com.zalvovik.screen.payment.stripe.view.StripePaymentComponent

interface FlowViews : AddressEditComponent, ComponentFactory, ConfirmationComponentFactory,
    PaypalInjectorFactory, StripePaymentComponent
