/*
 * Marker interface giving this screen the ComponentFactory contract, with no members of its own.
 */
package com.zalvovik.screen.choosepaymentmethod.presenter

import com.zalvovik.screen.choosepaymentmethod.view.ComponentFactory

interface PaymentMethodScreen : ComponentFactory
