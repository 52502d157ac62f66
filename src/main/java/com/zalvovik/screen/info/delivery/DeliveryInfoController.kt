/*
 * Shows a delivery information screen with the expected shipping date range. The secondary
 * constructor stores its arguments in a Bundle, writing dates as epoch millis and the price pair
 * only when they are present. The property initializers turn these values back into nullable
 * fields. After binding, the controller injects its dependencies, wires the toolbar to clear the
 * back stack and fills the date subtitle through formatDateRange, hiding the subtitle when there
 * is no range.
 */
package com.zalvovik.screen.info.delivery

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.base.BaseController
import javax.inject.Inject
import org.joda.time.DateTime

class DeliveryInfoController(bundle: Bundle) : BaseController(bundle) {

    companion object {
        private const val KEY_BUTTON_TEXT = "buttonText"
        private const val KEY_SHIPPING_COUNTRY = "shipCountry"
        private const val shipDateMaxKey = "shipDateMax"
        private const val shipDateMinKey = "shipDateMin"
        private const val shipPriceKey = "shipPrice"
        private const val shipPriceCurrencyKey = "shipPriceCurrency"
    }

    constructor(
        buttonText: String,
        shippingCountry: String,
        shipDateMax: DateTime?,
        shipDateMin: DateTime?,
        item: LocalPriceItem?
    ) : this(Bundle().apply {
        putString(KEY_BUTTON_TEXT, buttonText)
        putString(KEY_SHIPPING_COUNTRY, shippingCountry)
        // Absent dates are not written; getLong then returns 0, and the initializers below map
        // that 0 back to null.
        shipDateMax?.let { putLong(shipDateMaxKey, it.millis) }
        shipDateMin?.let { putLong(shipDateMinKey, it.millis) }
        item?.let {
            putInt(shipPriceKey, it.value)
            putString(shipPriceCurrencyKey, it.currencyKey)
        }
    })

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var deliveryRepository: SessionStore

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.tvSubtitleDate) lateinit var tvSubtitleDate: TextView
    @BindView(R.id.tvTitleShippingFrom) lateinit var tvTitleShippingFrom: TextView

    private val buttonText: String = args.getString(KEY_BUTTON_TEXT)
    private val shipDateMin: DateTime? =
        args.getLong(shipDateMinKey).takeIf { it != 0L }?.let { DateTime(it) }
    private val shipDateMax: DateTime? =
        args.getLong(shipDateMaxKey).takeIf { it != 0L }?.let { DateTime(it) }
    private val shippingCountry: String = args.getString(KEY_SHIPPING_COUNTRY)
    /**
     * containsKey tells an absent price from a stored 0, because getInt returns 0 in both cases.
     */
    private val shipPrice: Int? = if (args.containsKey(shipPriceKey)) args.getInt(shipPriceKey) else null
    private val shipPriceCurrency: String? = if (args.containsKey(shipPriceCurrencyKey)) args.getString(shipPriceCurrencyKey) else null

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_why_so_long, container, false)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        controllerComponent.bind(this)

        toolbar.setNavigationOnClickListener { navigator.clearBackStack() }
        val dateFormatted = formatDateRange(shipDateMin, shipDateMax)
        // Hidden when either date is missing, because formatDateRange then returns null.
        ViewUtils.setVisible(tvSubtitleDate, !dateFormatted.isNullOrBlank())
        tvSubtitleDate.text = dateFormatted
    }

    // Month name is written only once when both dates fall in the same month
    private fun formatDateRange(shippingDateMin: DateTime?, shippingDateMax: DateTime?): String? {
        // A range needs both ends, so one missing date yields no text at all.
        if (shippingDateMax == null || shippingDateMin == null) {
            return null
        }
        // Only the month field is compared. For example, the 3rd to the 7th of one month gives
        // "<day>, 03. - <day>, 07. <Month>", while the 28th of one month to the 5th of the next
        // gives "<day>, 28. <Month> - <day>, 05. <Month>". EE writes the short day name in the
        // default locale.
        val range = if (shippingDateMin.monthOfYear == shippingDateMax.monthOfYear) {
            shippingDateMin.toString("EE, dd. - ") +
                shippingDateMax.toString("EE, dd. ") + shippingDateMin.monthOfYear().asText.capitalize()
        } else {
            shippingDateMin.toString("EE, dd. MMMM - ") + shippingDateMax.toString("EE, dd. MMMM")
        }
        return range
    }
}
