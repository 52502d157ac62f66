/*
 * Supplies the screen's view, order id and loading message configuration to the payment
 * subcomponent; the view and order id are values passed to the constructor.
 */
package com.zalvovik.screen.payment.stripe.providers

import com.zalvovik.screen.loading.MessagesConfig
import com.zalvovik.screen.loading.ShortMessagesConfig
import com.zalvovik.screen.payment.stripe.view.StripePaymentView
import dagger.Module
import dagger.Provides

@Module
class StripePaymentModule(@get:Provides val stripePaymentView: StripePaymentView,
                          @get:Provides val orderId: String) {

    @Provides
    fun provideShimmerText(): MessagesConfig = ShortMessagesConfig

}
