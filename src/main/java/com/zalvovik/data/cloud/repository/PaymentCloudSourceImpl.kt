/*
 * Manages saved payment methods by combining PaymentApi calls with the Stripe SDK. Listing maps
 * each DTO to a (method, isDefault) pair, drops unknown types and lets PaymentMethodListMapper
 * pick the default. Saving a card first creates a Stripe source, then registers its id with the
 * backend. It finally emits a masked card built from the local card data.
 */
package com.zalvovik.data.cloud.repository

import android.content.Context
import com.zalvovik.data.cloud.api.PaymentApi
import com.zalvovik.data.cloud.api.model.payment.PaymentMethodDto
import com.zalvovik.data.cloud.api.model.payment.SavePaymentMethodBody
import com.zalvovik.data.cloud.api.model.toInstantOrderBody
import com.zalvovik.data.cloud.sources.PaymentRemoteSource
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.payment.CardPaymentMethod
import com.zalvovik.domain.model.payment.MaskedCard
import com.zalvovik.domain.model.payment.NoPaymentMethod
import com.zalvovik.domain.model.payment.PaymentMethod
import com.zalvovik.domain.model.payment.PaymentMethodList
import com.zalvovik.domain.model.payment.PaypalPaymentMethod
import com.zalvovik.domain.preferences.AppPreferences
import com.stripe.android.Stripe
import com.stripe.android.model.Card
import com.stripe.android.model.Source
import com.stripe.android.model.SourceParams
import io.reactivex.Single

class PaymentCloudSourceImpl(
    private val appPrefs: AppPreferences,
    private val context: Context,
    private val apiService: PaymentApi
) : PaymentRemoteSource {

    /**
     * Created on first use, so the publishable key is read from the environment at that moment and
     * kept for the life of this object.
     */
    private val stripe by lazy { Stripe(context, appPrefs.fmEnvironment.stripePublishKey) }

    override fun getPaymentMethods(): Single<PaymentMethodList> =
        apiService.getPaymentMethods()
            .map { it.data.map { dto -> dto.toPaymentMethodPair() }.filterNot { it.first is NoPaymentMethod } }
            .map(PaymentMethodListMapper)

    override fun createInstantOrder(variantId: String, quantity: Int, address: AddressItem) =
        apiService.createInstantOrder(address.toInstantOrderBody(variantId, quantity)).map(OrderIdMapper)

    override fun deletePaymentMethod(paymentMethodId: String) =
        apiService.deletePaymentMethod(paymentMethodId)

    /**
     * The emitted CardPaymentMethod has a null id because the backend's id for the saved method is
     * not read back here.
     */
    override fun saveStripeCard(card: Card) =
        createStripeSource(card).flatMapCompletable { apiService.savePaymentMethod(SavePaymentMethodBody(STRIPE, it.id)) }
            .toSingleDefault(CardPaymentMethod(null, MaskedCard(card.brand, card.last4, card.name)))

    override fun savePaypalPaymentMethod() =
        apiService.savePaymentMethod(SavePaymentMethodBody(PAYPAL, null))

    override fun setDefaultPaymentMethod(paymentMethodId: String) =
        apiService.setDefaultPaymentMethod(paymentMethodId)

    // Unknown types become NoPaymentMethod, which getPaymentMethods filters out.
    private fun PaymentMethodDto.toPaymentMethodPair(): Pair<PaymentMethod, Boolean> {
        return when (type) {
            // A missing cardInfo still yields a card, with brand "Unknown" and empty last4 and
            // holder.
            STRIPE -> CardPaymentMethod(id, MaskedCard(cardInfo?.brand ?: "Unknown", cardInfo?.last4 ?: "", cardInfo?.holder ?: "")) to isDefault
            PAYPAL -> PaypalPaymentMethod(id) to isDefault
            else -> NoPaymentMethod to false
        }
    }

    /**
     * fromCallable defers the blocking Stripe call until subscription. It runs on whatever thread
     * subscribes, since no scheduler is set, and a null source becomes an IllegalStateException
     * error.
     */
    private fun createStripeSource(card: Card): Single<Source> =
        Single.fromCallable {
            val params = SourceParams.createCardParams(card)
            stripe.createSourceSynchronous(params) ?: throw IllegalStateException("Unable to create stripe source")
        }

    companion object {
        private const val STRIPE = "stripe"
        private const val PAYPAL = "paypal"
    }
}
