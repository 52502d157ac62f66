/*
 * Declares the injector that supplies dependencies to the discount dialog.
 */
package com.zalvovik.screen.extraten.factory

import com.zalvovik.screen.extraten.view.controller.ExtraTenPercentDiscountDialog

interface ExtraTenComponent {
    fun inject(target: ExtraTenPercentDiscountDialog)
}
