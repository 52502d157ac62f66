/*
 * Gathers the view-side injectors and component factories of the sign-in, sign-up, become-member,
 * confirmation and successful-order screens into one interface, so a single object can supply
 * every view this reservation uses.
 */
package com.zalvovik.screen.flow.offlinereservation.factory

import com.zalvovik.screen.auth.signin.view.controller.AuthControllerInjector
import com.zalvovik.screen.auth.signup.view.controller.SignUpInjector
import com.zalvovik.screen.becomemember.view.ComponentFactory
import com.zalvovik.screen.confirmation.view.ConfirmationComponentFactory
import com.zalvovik.screen.successfulorder.view.controller.SuccessfulOrderComponentFactory

interface OfflineReservationViews:
    AuthControllerInjector,
    SignUpInjector, ComponentFactory, ConfirmationComponentFactory, SuccessfulOrderComponentFactory
