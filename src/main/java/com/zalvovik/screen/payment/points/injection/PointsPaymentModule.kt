/*
 * Dagger module for the points payment scope. It binds ShortMessagesConfig as the MessagesConfig
 * and hands out the same view instance that was passed to its constructor.
 */
package com.zalvovik.screen.payment.points.injection

import com.zalvovik.screen.loading.MessagesConfig
import com.zalvovik.screen.loading.ShortMessagesConfig
import com.zalvovik.screen.payment.points.presentation.PointsPaymentView
import dagger.Module
import dagger.Provides

@Module
class PointsPaymentModule(
        private val view: PointsPaymentView
) {

    @Provides
    @PointsPaymentScope
    fun provideShimmeringText(): MessagesConfig {
        return ShortMessagesConfig
    }

    @Provides
    @PointsPaymentScope
    fun getView(): PointsPaymentView {
        return view
    }

}
