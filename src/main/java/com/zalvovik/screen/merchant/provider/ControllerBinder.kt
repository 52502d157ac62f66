/*
 * Contract for attaching a MerchantController to the implementing object.
 */
package com.zalvovik.screen.merchant.provider

import com.zalvovik.screen.merchant.view.MerchantController

interface ControllerBinder {

    fun bind(controller: MerchantController)
}
