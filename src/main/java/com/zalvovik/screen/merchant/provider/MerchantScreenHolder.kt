/*
 * Holds a merchant view and id; each createView call wraps that same view in a new
 * ChangeDetectingView.
 */
package com.zalvovik.screen.merchant.provider

import com.zalvovik.screen.merchant.contract.ChangeDetectingView
import com.zalvovik.screen.merchant.contract.MerchantView

class MerchantScreenHolder(private val view: MerchantView, val merchantId: String) {

    fun createView(): MerchantView {
        return ChangeDetectingView(view)
    }
}
