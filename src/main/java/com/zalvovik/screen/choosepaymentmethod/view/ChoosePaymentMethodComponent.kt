package com.zalvovik.screen.choosepaymentmethod.view

/**
 * The name FlowManager gives the flow side of this screen's DI: the same type as ComponentFactory.
 */
typealias ChoosePaymentMethodComponent = ComponentFactory
