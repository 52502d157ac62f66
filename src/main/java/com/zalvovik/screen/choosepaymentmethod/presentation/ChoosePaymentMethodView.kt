/*
 * Operations the presenter calls to update the payment-method screen. Method keys are the strings
 * "method_card" and "method_paypal".
 */
package com.zalvovik.screen.choosepaymentmethod.presentation

import com.zalvovik.domain.model.payment.MaskedCard
import com.zalvovik.screen.core.view.BaseView

interface ChoosePaymentMethodView : BaseView {
    fun resetSelection()

    fun showCard(maskedCard: MaskedCard)

    /**
     * Receives whether a payment can currently be saved.
     */
    fun setPaymentSelected(selected: Boolean)

    fun selectPaymentMethod(paymentMethod: String)

    fun showError(error: String)

    fun setSaveEnabled(enabled: Boolean)

    fun setLoading(loading: Boolean)

    fun showMessage(message: String)

    fun showReplaceCardDialog()

    /**
     * Receives the value getTaxTier returns for the user's country.
     */
    fun showPaymentMethodIcons(enabledMethods: Int)

    fun setSaveText(saveText: String)

    fun hideKeyboard()

    fun setSecurePaymentVisible(show: Boolean, badge: Int)
}
