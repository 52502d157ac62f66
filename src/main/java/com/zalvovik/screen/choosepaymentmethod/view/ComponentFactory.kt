package com.zalvovik.screen.choosepaymentmethod.view

import com.zalvovik.screen.choosepaymentmethod.di.component.ChoosePaymentMethodComponent
import com.zalvovik.screen.choosepaymentmethod.di.component.ChoosePaymentMethodParam

/**
 * Implementations build the screen's component from the given parameter object.
 */
interface ComponentFactory {

    fun create(
        param: ChoosePaymentMethodParam
    ): ChoosePaymentMethodComponent
}
