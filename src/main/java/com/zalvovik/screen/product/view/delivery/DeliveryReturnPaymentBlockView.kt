/*
 * Inflates the delivery, returns and payment layout into this LinearLayout, binds the embedded
 * ProductTrustView, and sends taps on its text rows to lambdas the caller supplies. Each setter
 * finds its rows through findCachedViewById, which fills a per-view id map on first use, and wraps
 * the lambda in one of the small OnClickListener classes. The nested ShippingInfo carries day
 * counts and prices for shipping and exposes some of them under a second set of names.
 */
package com.zalvovik.screen.product.view.delivery

import com.zalvovik.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.domain.model.LocalPriceItem
import java.math.BigDecimal

class DeliveryReturnPaymentBlockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    @BindView(R.id.productTrust)
    lateinit var productTrust: ProductTrustView

    // Views looked up once by id and reused afterwards
    private var viewCache: HashMap<Int, View?>? = null

    init {
        // Inflation has to come before ButterKnife.bind, or the productTrust id would not be found
        // and binding would fail.
        View.inflate(context, R.layout.view_delivery_return_payment_block, this)
        ButterKnife.bind(this)
    }

    /**
     * Both the buyer protection row and the buyer article row get the same lambda, so a tap on
     * either runs it once; the cast needs each id to resolve to a TextView.
     */
    fun setOnBuyerProtectionClickListener(listener: () -> Unit) {
        (findCachedViewById(R.id.tvBuyerProtection) as TextView)
            .setOnClickListener(
                com.zalvovik.screen.product.view.delivery.BuyerProtectionClickListener(
                    listener
                )
            )
        (findCachedViewById(R.id.tvBuyerArticle) as TextView)
            .setOnClickListener(
                com.zalvovik.screen.product.view.delivery.BuyerArticleClickListener(
                    listener
                )
            )
    }

    /**
     * The shipping date row and the "why so long" row share one lambda; calling this again
     * replaces both listeners.
     */
    fun setOnDeliveryDateClickListener(listener: () -> Unit) {
        (findCachedViewById(R.id.tvShippingDate) as TextView)
            .setOnClickListener(
                com.zalvovik.screen.product.view.delivery.DeliveryDateClickListener(
                    listener
                )
            )
        (findCachedViewById(R.id.tvWhySoLong) as TextView)
            .setOnClickListener(
                com.zalvovik.screen.product.view.delivery.WhySoLongClickListener(
                    listener
                )
            )
    }

    fun setOnReturnsClickListener(listener: () -> Unit) {
        (findCachedViewById(R.id.tvReturns) as TextView)
            .setOnClickListener(
                com.zalvovik.screen.product.view.delivery.ReturnsClickListener(
                    listener
                )
            )
    }

    /**
     * Creates the map on the first call, then returns the stored view or falls back to
     * findViewById. A null result is stored as well, but because a null entry looks the same as a
     * missing one, that id is searched again on every call.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Holds the delivery window in days, the return period, the origin country, and the shipping
     * price in euros and in local currency.
     */
    class ShippingInfo internal constructor(
        val minDays: Int,
        val maxDays: Int,
        val returnDays: Int,
        val originCountryName: String,
        val shipPriceEuro: BigDecimal,
        val shipPriceLocal: LocalPriceItem
    ) {

        /** The names the delivery-date screen's callers read: where it ships from and the local shipping price. */
        val method: String get() = originCountryName
        /**
         * Returns the same origin country name as method, so the two always match.
         */
        val title: String get() = originCountryName
        val price: LocalPriceItem get() = shipPriceLocal

        companion object {
            /**
             * A shared instance whose day counts and both prices are zero.
             */
            internal val EMPTY =
                ShippingInfo(0, 0, 0, "", BigDecimal.ZERO, LocalPriceItem(0, ""))
        }
    }

    companion object
}
