/*
 * Combines six interfaces for address editing, payment-method choice, Klarna, PayPal, points and
 * Stripe into one type, so a single implementation must satisfy all of them and can be passed
 * wherever any one is expected.
 */
package com.zalvovik.screen.flow.checkout

import com.zalvovik.screen.address.view.controller.AddressEditComponent
import com.zalvovik.screen.choosepaymentmethod.view.ComponentFactory
import com.zalvovik.screen.payment.klarna.view.KlarnaComponentFactory
import com.zalvovik.screen.payment.paypal.view.PaypalInjectorFactory
import com.zalvovik.screen.payment.points.view.PointsPaymentInjectorFactory
import com.zalvovik.screen.payment.stripe.view.StripePaymentComponent

interface PaymentFlowContract :
        AddressEditComponent,
        ComponentFactory,
        KlarnaComponentFactory,
        PaypalInjectorFactory,
        PointsPaymentInjectorFactory,
        StripePaymentComponent
