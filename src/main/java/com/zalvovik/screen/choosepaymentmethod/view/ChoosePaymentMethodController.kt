/*
 * Runs the choose-payment-method screen, where the user picks card or PayPal and enters or
 * replaces a card. Every click, focus and card edit goes to the injected presenter, and the
 * presenter drives the views back through the ChoosePaymentMethodView callbacks. setupComponent
 * must run before getPresenter, because presenter is lateinit and only injection fills it.
 * onViewBound must run before showCard or resetSelection, because those read miAddCard, which is
 * only assigned there. The strings "method_card" and "method_paypal" are shared between the click
 * listeners and selectPaymentMethod, so both sides must use the same values.
 */
package com.zalvovik.screen.choosepaymentmethod.view

import android.content.DialogInterface
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.v7.app.AlertDialog
import android.support.v7.widget.CardView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton

import butterknife.BindView

import javax.inject.Inject

import com.zalvovik.R
import com.zalvovik.domain.model.payment.MaskedCard
import com.zalvovik.screen.choosepaymentmethod.presentation.ChoosePaymentMethodPresenter
import com.zalvovik.screen.choosepaymentmethod.presentation.ChoosePaymentMethodView
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.widget.button.LoadableButton
import com.zalvovik.screen.widget.trust.securepayment.SecurePaymentView
import com.stripe.android.model.Card
import com.stripe.android.view.FactoryCardInputWidget
import com.stripe.android.view.MiniCardWidget

/**
 * Everything needed to rebuild the screen is kept in args, and the primary constructor reads
 * flowId and isFlowStart back out of that Bundle.
 */
class ChoosePaymentMethodController(args: Bundle) :
    BaseController2(args),
    ChoosePaymentMethodView {

    // ======
    // Fields
    // ======

    // args
    private val flowId: FlowId = args.getParcelable(KEY_FLOW_ID)
    /**
     * getBoolean returns false when the key is absent.
     */
    private val isFlowStart: Boolean = args.getBoolean(KEY_IS_FLOW_START)

    // injections
    @Suppress("unused")
    @Inject
    lateinit var presenter: ChoosePaymentMethodPresenter

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    /**
     * Not a view binding: it is filled from the inflated toolbar menu in onViewBound, so accessing
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var miAddCard: MenuItem

    @BindView(R.id.cardInputWidget)
    lateinit var cardInputWidget: FactoryCardInputWidget

    @BindView(R.id.layoutCardsIcons)
    lateinit var layoutCardsIcons: ViewGroup

    @BindView(R.id.ivKlarna)
    lateinit var ivKlarna: ImageView
    @BindView(R.id.ivPaypal)
    lateinit var ivPaypal: ImageView
    @BindView(R.id.ivVisa)
    lateinit var ivVisa: ImageView
    @BindView(R.id.ivMastercard)
    lateinit var ivMastercard: ImageView
    @BindView(R.id.ivAmex)
    lateinit var ivAmex: ImageView
    @BindView(R.id.ivRechnung)
    lateinit var ivRechnung: ImageView
    @BindView(R.id.ivCarteBleue)
    lateinit var ivCarteBleue: ImageView

    @BindView(R.id.cvPaypal)
    lateinit var cvPaypal: CardView
    @BindView(R.id.cvCard)
    lateinit var cvCard: CardView
    @BindView(R.id.cvSecurePayment)
    lateinit var cvSecurePayment: SecurePaymentView
    @BindView(R.id.rbPaypal)
    lateinit var rbPaypal: RadioButton
    @BindView(R.id.rbCard)
    lateinit var rbCard: RadioButton

    @BindView(R.id.clSnackbarContainer)
    lateinit var clSnackbarContainer: CoordinatorLayout

    @BindView(R.id.btnFooter)
    lateinit var btnFooter: LoadableButton

    @BindView(R.id.vCardMasked)
    lateinit var vCardMasked: MiniCardWidget

    /**
     * Packs both values under the companion keys so that they travel inside the Bundle handed to
     * the primary constructor.
     */
    constructor(flowId: FlowId, isFlowStart: Boolean) : this(
        Bundle().apply {
            putParcelable(KEY_FLOW_ID, flowId)
            putBoolean(KEY_IS_FLOW_START, isFlowStart)
        }
    )

    override fun getLayoutId() = R.layout.controller_choose_payment_method

    override fun setupComponent() {
        // flowId chooses which flow's component supplies the presenter, so screens in the same
        // flow are injected from the same holder entry.
        getFlowComponentHolder().inject(flowId, this)
    }

    override fun getPresenter(): BasePresenter<ChoosePaymentMethodView> = presenter

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        toolbar.setNavigationOnClickListener {
            presenter.navigateBack()
        }
        // The menu has to be inflated before findItem can locate miAdd.
        toolbar.inflateMenu(R.menu.choose_payment_method)
        miAddCard = toolbar.menu.findItem(R.id.miAdd)
        miAddCard.setOnMenuItemClickListener {
            presenter.onAddCardClicked()
            // Returning true marks the click as handled.
            true
        }

        // Contents
        btnFooter.setOnClickListener {
            presenter.saveSelection()
        }
        cvCard.setOnClickListener {
            presenter.selectPaymentMethod("method_card")
        }
        cvPaypal.setOnClickListener {
            presenter.selectPaymentMethod("method_paypal")
        }
        cardInputWidget.setCardUpdateListener(
            object : FactoryCardInputWidget.CardUpdateListener {
                override fun onCardUpdated(card: Card?) {
                    // A null card is forwarded unchanged, and the presenter decides what an
                    // incomplete card means.
                    presenter.processCardUpdate(card)
                }
            })
        cardInputWidget.setReceiveFocusListener(
            object : FactoryCardInputWidget.ReceiveFocusListener {
                override fun onReceiveFocus() {
                    // Focusing the card field counts as choosing the card method, the same as
                    // tapping cvCard.
                    presenter.selectPaymentMethod("method_card")
                }
            })
    }

    // Shows the icon of each payment method enabled in the bit mask
    override fun showPaymentMethodIcons(enabledMethods: Int) {
        // Klarna needs every bit of 0xa36, while the other icons need only their own bit. For
        // example, a mask of 0x36 shows PayPal, Visa, Mastercard and Rechnung but hides Klarna.
        ivKlarna.setVisible(enabledMethods and 0xa36 == 0xa36)
        ivPaypal.setVisible(enabledMethods and 0x2 != 0)
        ivVisa.setVisible(enabledMethods and 0x20 != 0)
        ivMastercard.setVisible(enabledMethods and 0x10 != 0)
        ivAmex.setVisible(enabledMethods and 0x40 != 0)
        ivRechnung.setVisible(enabledMethods and 0x4 != 0)
        ivCarteBleue.setVisible(enabledMethods and 0x80 != 0)
    }

    override fun selectPaymentMethod(paymentMethod: String) {
        // Both radio buttons are set from one string, so any value other than the two constants
        // leaves both unchecked.
        rbCard.isChecked = paymentMethod == "method_card"
        rbPaypal.isChecked = paymentMethod == "method_paypal"
        rbPaypal.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                hideKeyboard()
            }
        }

        if (paymentMethod == "method_paypal") {
            // Moves focus out of the card fields, so card entry stops once PayPal is chosen.
            cardInputWidget.focusInvisibleView()
        }
    }

    override fun setPaymentSelected(selected: Boolean) {
        // setSaveEnabled writes the same property, so whichever of the two is called last decides
        // the button state.
        btnFooter.isEnabled = selected
    }

    override fun showMessage(message: String) {
        Snackbar.make(clSnackbarContainer, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showError(message: String) {
        Snackbar.make(clSnackbarContainer, message, Snackbar.LENGTH_LONG).show()
    }

    override fun setSaveText(text: String) {
        btnFooter.setText(text)
    }

    override fun setLoading(loading: Boolean) {
        btnFooter.isLoading = loading
    }

    /**
     * Replaces card entry with the saved masked card and disables the input. The Add menu item
     * appears so that the user can start a replacement.
     */
    override fun showCard(maskedCard: MaskedCard) {
        miAddCard.isVisible = true
        cardInputWidget.visibility = View.GONE
        layoutCardsIcons.visibility = View.GONE
        vCardMasked.visibility = View.VISIBLE
        vCardMasked.setMaskedCard(maskedCard)
        cardInputWidget.isEnabled = false
    }

    override fun showReplaceCardDialog() {
        // With no attached activity, no dialog is shown and the card stays.
        activity?.let {
            val dialogOnClickListener = DialogInterface.OnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    presenter.removeCard()
                }
            }
            AlertDialog.Builder(it)
                .setMessage(R.string.replace_card)
                .setPositiveButton(R.string.yes, dialogOnClickListener)
                .setNegativeButton(R.string.no, dialogOnClickListener)
                .create()
                .show()
        }
    }

    /**
     * Undoes the visibility changes made by showCard: the menu item is hidden, the input is
     * emptied, and entry with the card icons is shown again.
     */
    override fun resetSelection() {
        miAddCard.isVisible = false
        cardInputWidget.clear()
        cardInputWidget.visibility = View.VISIBLE
        layoutCardsIcons.visibility = View.VISIBLE
        vCardMasked.visibility = View.GONE
    }

    override fun setSaveEnabled(enabled: Boolean) {
        btnFooter.isEnabled = enabled
    }

    override fun setSecurePaymentVisible(show: Boolean, badge: Int) {
        // The card icons and the secure-payment block are shown in turn. The badge is applied even
        // when the block is hidden.
        layoutCardsIcons.setVisible(!show)
        cvSecurePayment.setPaymentBadges(badge)
        cvSecurePayment.setVisible(show)
    }

    companion object {
        /**
         * Prefixing the keys with the class name keeps them from clashing with other entries in
         * the same Bundle.
         */
        private const val KEY_FLOW_ID = "ChoosePaymentMethodController.flowId"
        private const val KEY_IS_FLOW_START = "ChoosePaymentMethodController.isFlowStart"
    }
}
