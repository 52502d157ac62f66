/*
 * A vertical card entry form (number, expiry date, CVC, holder name) that inflates its layout,
 * binds the child views with ButterKnife and wires the fields together in init. Listeners move
 * focus forward when the number or expiry date completes, and back to the previous field on delete
 * in an empty field. Errors are sent to the matching TextInputLayouts. Edits push the result of
 * the card getter to the CardUpdateListener. The shared cardBrand value decides the CVC length
 * filter, hints and icons. setMaskedCard shows placeholders and disables the layouts, and clear
 * empties the fields and enables them again.
 */
package com.stripe.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.design.widget.TextInputLayout
import android.support.v4.content.res.ResourcesCompat
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R
import com.zalvovik.domain.model.payment.MaskedCard
import com.stripe.android.StripeTextUtils
import com.stripe.android.model.Card

class FactoryCardInputWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.etCardNumber)
    lateinit var etCardNumber: CardNumberEditText

    @BindView(R.id.etExpireDate)
    lateinit var etExpireDate: ExpiryDateEditText

    @BindView(R.id.etCvc)
    lateinit var etCvc: StripeEditText

    @BindView(R.id.etCardHolder)
    lateinit var etCardHolder: StripeEditText

    @BindView(R.id.ivCardBrand)
    lateinit var ivCardBrand: ImageView

    @BindView(R.id.tilCardNumber)
    lateinit var tilCardNumber: TextInputLayout

    @BindView(R.id.tilExpireDate)
    lateinit var tilExpireDate: TextInputLayout

    @BindView(R.id.tilCvc)
    lateinit var tilCvc: TextInputLayout

    @BindView(R.id.tilCardHolder)
    lateinit var tilCardHolder: TextInputLayout

    @BindView(R.id.vInvisibleFocus)
    lateinit var vInvisibleFocus: View

    /**
     * Only setCardBrand writes this. Code compares it with "American Express" to pick the CVC
     * length, the hint, the helper text and the CVC icon.
     */
    private var cardBrand = "Unknown"

    /**
     * Backs the isEnabled override, because setEnabled below stores the state here instead of
     * calling the LinearLayout implementation.
     */
    private var enabled = true

    private var cardUpdateListener: CardUpdateListener? = null

    private var receiveFocusListener: ReceiveFocusListener? = null

    init {
        // Inflation must run before ButterKnife.bind, or the lateinit view fields stay unset and
        // every setup call below would fail.
        inflate(context, R.layout.view_card_input, this)
        ButterKnife.bind(this)
        orientation = VERTICAL

        setErrorListeners()
        setErrorMessages()
        setFocusListeners()
        setDeleteListeners()

        etCardNumber.setCardBrandChangeListener(object : CardNumberEditText.CardBrandChangeListener {
            override fun onCardBrandChanged(it: String) {
                setCardBrand(it)
            }
        })
        etCardNumber.setCardNumberCompleteListener(object : CardNumberEditText.CardNumberCompleteListener {
            override fun onCardNumberComplete() {
                etExpireDate.requestFocus()
            }
        })
        etCardNumber.setAfterTextChangedListener(object : StripeEditText.AfterTextChangedListener {
            override fun onTextChanged(it: String?) {
                // Only an invalid number sends null here; a valid number sends nothing, and later
                // updates come from the expiry, CVC and holder listeners.
                if (!etCardNumber.isCardNumberValid) {
                    cardUpdateListener?.onCardUpdated(null)
                }
            }
        })
        etExpireDate.setExpiryDateEditListener(object : ExpiryDateEditText.ExpiryDateEditListener {
            override fun onExpiryDateComplete() {
                etCvc.requestFocus()
                // Fires right after the expiry date completes, so the card is usually still null
                // here until a CVC of the right length is typed.
                cardUpdateListener?.onCardUpdated(card)
            }

        })
        etCvc.setAfterTextChangedListener(object : StripeEditText.AfterTextChangedListener {
            override fun onTextChanged(text: String?) {
                // At full CVC length the brand icon comes back; below it the CVC icon is shown, so
                // the icon flips as the user types the last digit.
                if (ViewUtils.isCvcMaximalLength(cardBrand, text)) {
                    setCardBrand(cardBrand)
                } else {
                    updateCvcIcon()
                }
                etCvc.setShouldShowError(false)
                cardUpdateListener?.onCardUpdated(card)
            }
        })
        etCardHolder.setAfterTextChangedListener(object : StripeEditText.AfterTextChangedListener {
            override fun onTextChanged(text: String?) {
                cardUpdateListener?.onCardUpdated(card)
            }
        })
        // Starting with brand "Unknown" sets the common CVC length filter and hint and hides the
        // icon, and isEnabled = true enables all four input layouts.
        etCardNumber.updateLengthFilter()
        setCardBrand("Unknown")
        isEnabled = true
    }

    /**
     * The entered card, or null until the number, the expiry date and a CVC
     * of the length required by the brand are all present.
     */
    val card: Card?
        get() {
            val cardNumberText = etCardNumber.cardNumber

            val dateFieldsArray = etExpireDate.validDateFields
            // validDateFields must hold exactly two entries, which go to Card as its second and
            // third arguments.
            if (cardNumberText == null || dateFieldsArray == null || dateFieldsArray.size != 2) {
                return null
            }

            // For example, with brand "Visa" the CVC must have exactly Card.CVC_LENGTH_COMMON
            // characters, so a shorter entry yields null even when the number and date are valid.
            val cvcLength = if (cardBrand == "American Express") Card.CVC_LENGTH_AMERICAN_EXPRESS else Card.CVC_LENGTH_COMMON
            val cvcText = etCvc.text.toString()
            if (StripeTextUtils.isBlank(cvcText) || cvcText.length != cvcLength) {
                return null
            }

            val card = Card(
                cardNumberText,
                dateFieldsArray[0],
                dateFieldsArray[1],
                cvcText)
            // The holder name is added even when empty; it never makes the card null.
            card.setName(etCardHolder.text.toString())
            return card
        }

    private fun setDeleteListeners() {
        // Each field is given the one before it, so backing out goes holder → CVC → expiry →
        // number.
        etExpireDate.setDeleteEmptyListener(BackUpFieldDeleteListener(etCardNumber))
        etCvc.setDeleteEmptyListener(BackUpFieldDeleteListener(etExpireDate))
        etCardHolder.setDeleteEmptyListener(BackUpFieldDeleteListener(etCvc))
    }

    private fun setErrorMessages() {
        // The card holder field gets no error message or error listener.
        etCardNumber.setErrorMessage(context.getString(R.string.invalid_card_number))
        etExpireDate.setErrorMessage(context.getString(R.string.invalid_expiry_year))
        etCvc.setErrorMessage(context.getString(R.string.invalid_cvc))
    }

    private fun setFocusListeners() {
        // Gaining focus notifies receiveFocusListener and shows the placeholder hint after a
        // delay. Losing focus clears the hint, so only the focused field shows one.
        etCardNumber.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (hasFocus) {
                    receiveFocusListener?.onReceiveFocus()
                }
                etCardNumber.setHintDelayed(R.string.card_number_hint, 120)
            } else {
                etCardNumber.hint = ""
            }
        }

        etExpireDate.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (hasFocus) {
                    receiveFocusListener?.onReceiveFocus()
                }
                etExpireDate.setHintDelayed(R.string.expiry_date_hint, 90)
            } else {
                etExpireDate.hint = ""
            }
        }

        etCvc.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (hasFocus) {
                    receiveFocusListener?.onReceiveFocus()
                }
                // While the CVC field has focus, the CVC icon and the brand's helper text are
                // shown. On focus loss, setCardBrand restores the brand icon and applies the CVC
                // filter and hint again.
                updateCvcIcon()
                etCvc.setHintDelayed(cvcHelperText, 90)
            } else {
                setCardBrand(cardBrand)
                etCvc.hint = ""
            }
        }

        // The holder field only notifies on focus; its hint is never changed.
        etCardHolder.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                receiveFocusListener?.onReceiveFocus()
            }
        }
    }

    @get:StringRes
    private val cvcHelperText: Int
        get() {
            // Amex gets its own helper text; every other brand, including "Unknown", shares the
            // common one.
            return if (cardBrand == "American Express")
                R.string.cvc_multiline_helper_amex
            else
                R.string.cvc_multiline_helper
        }

    private fun setCardBrand(cardBrand: String) {
        this.cardBrand = cardBrand
        // A brand missing from BRAND_RESOURCE_MAP maps to -1, which setBrandIcon treats as "hide
        // the icon".
        @DrawableRes val res = Card.BRAND_RESOURCE_MAP[cardBrand] ?: -1

        updateCvcFilter(cardBrand)
        setBrandIcon(res)
    }

    private fun updateCvcFilter(cardBrand: String) {
        if (cardBrand == "American Express") {
            // Assigning filters replaces any existing input filters on etCvc with this single
            // length filter.
            etCvc.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(Card.CVC_LENGTH_AMERICAN_EXPRESS))
            tilCvc.hint = resources.getString(R.string.cvc_amex_hint)
        } else {
            etCvc.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(Card.CVC_LENGTH_COMMON))
            tilCvc.hint = resources.getString(R.string.cvc_number_hint)
        }
    }

    private fun updateCvcIcon() {
        // At full length the brand icon stays, so this does not undo what the CVC listener set.
        if (ViewUtils.isCvcMaximalLength(this.cardBrand, etCvc.text.toString())) {
            return
        }
        val res = if (cardBrand == "American Express") {
            R.drawable.ic_cvc_amex
        } else {
            R.drawable.ic_cvc
        }
        setBrandIcon(res)
    }

    /**
     * Routes the error messages of the card number, expiry date and CVC fields
     * to their input layouts.
     */
    fun setErrorListeners() {
        etCardNumber.setErrorMessageListener(ErrorListener(tilCardNumber))
        etExpireDate.setErrorMessageListener(ErrorListener(tilExpireDate))
        etCvc.setErrorMessageListener(ErrorListener(tilCvc))
    }

    /**
     * Sets the card brand icon.
     * Pass -1 or the unknown icon to hide the icon view.
     * @param iconResourceId the resource ID to use as the icon
     */
    fun setBrandIcon(@DrawableRes iconResourceId: Int) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        if (iconResourceId == -1 || iconResourceId == R.drawable.ic_unknown) {
            ivCardBrand.visibility = View.INVISIBLE
        } else {
            val icon = ResourcesCompat.getDrawable(
                resources, iconResourceId, null)
            ivCardBrand.setImageDrawable(icon)
            ivCardBrand.visibility = View.VISIBLE
        }
    }

    /**
     * Enables or disables the input layouts of the card input widget.
     * @param isEnabled true to enable, false to disable
     */
    override fun setEnabled(isEnabled: Boolean) {
        // Only the four TextInputLayouts are toggled; the widget itself and vInvisibleFocus are
        // left as they are.
        this.tilExpireDate.isEnabled = isEnabled
        this.tilCardNumber.isEnabled = isEnabled
        this.tilCvc.isEnabled = isEnabled
        this.tilCardHolder.isEnabled = isEnabled
        this.enabled = isEnabled
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    @SuppressLint("SetTextI18n")
    fun setMaskedCard(maskedCard: MaskedCard) {
        // The layouts are disabled before the placeholder text is written.
        isEnabled = false

        etExpireDate.setText("**/**")
        etCardNumber.setText("**** **** **** ${maskedCard.last4}")
        etCvc.setText("***")
        // Uses the saved card's brand so the icon, CVC filter and hint match it.
        setCardBrand(maskedCard.brand)
        // Error display is switched off, since the placeholder strings are not valid field values.
        etExpireDate.setShouldShowError(false)
        etCardNumber.setShouldShowError(false)
        etCvc.setShouldShowError(false)

        // A blank holder is written as a single space, so the field never ends up empty.
        etCardHolder.setText(if (maskedCard.holder.isBlank()) " " else maskedCard.holder)
    }

    fun setCardUpdateListener(listener: CardUpdateListener) {
        this.cardUpdateListener = listener
    }

    fun setReceiveFocusListener(listener: ReceiveFocusListener) {
        receiveFocusListener = listener
    }

    fun clear() {
        // Besides emptying the fields, this hides errors and re-enables the layouts; cardBrand is
        // not reset here.
        etExpireDate.setText(null)
        etCardHolder.setText(null)
        etCardNumber.setText(null)
        etCvc.setText(null)
        etExpireDate.setShouldShowError(false)
        etCardNumber.setShouldShowError(false)
        etCvc.setShouldShowError(false)
        isEnabled = true
    }

    fun focusInvisibleView() {
        // Taking focus away from the fields runs their focus-lost branches, which clear their
        // hints and restore the brand icon after the CVC field.
        vInvisibleFocus.requestFocus()
    }


    /**
     * Receives the card from the card getter, or null while the entry is incomplete or the number
     * is invalid.
     */
    interface CardUpdateListener {
        fun onCardUpdated(card: Card?)
    }

    /**
     * Called whenever any of the four input fields gains focus.
     */
    interface ReceiveFocusListener {
        fun onReceiveFocus()
    }
}
