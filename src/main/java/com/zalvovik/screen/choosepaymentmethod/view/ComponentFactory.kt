/*
 * Declares how a ChoosePaymentMethodViewProvider is turned into the ChoosePaymentMethodInjector
 * for this screen.
 */
package com.zalvovik.screen.choosepaymentmethod.view

import com.zalvovik.screen.choosepaymentmethod.router.ChoosePaymentMethodInjector
import com.zalvovik.screen.choosepaymentmethod.router.ChoosePaymentMethodViewProvider

interface ComponentFactory {

    fun createInjector(
        param: ChoosePaymentMethodViewProvider
    ): ChoosePaymentMethodInjector
}
