/*
 * Maps the Klarna screen's outcomes onto Navigator calls, and its nested factory creates an order
 * and then opens Klarna payment with the ids the order returns.
 */
package com.zalvovik.screen.flow.klarna.navigation

import com.zalvovik.domain.model.CreateOrderResponseItem
import com.zalvovik.domain.cart.CreateOrderUseCase
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.flow.FlowProvider
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class KlarnaFlowImpl(
        private val flowId: FlowId,
        private val navigator: Navigator
) : com.zalvovik.screen.payment.klarna.presenter.KlarnaFlow {
    /**
     * Clears the whole back stack, whereas goToFallback pops only one screen.
     */
    override fun goBack() {
        navigator.clearBackStack()
    }
    override fun goToSuccess() {
        navigator.goToProfile()
    }
    override fun goToFallback() {
        navigator.goBack()
    }
    class CreateOrderPresenterFactory(
            private val flowInitializer: FlowProvider,
            private val createOrderUseCase: CreateOrderUseCase,
            private val navigator: Navigator
    ) {
        /**
         * The use case's result is moved to the main thread before navigating; on success, its
         * sourceId and id go into goToKlarnaPayment together with a new in-store flow. On error no
         * navigation happens and the error reaches the subscriber, while toCompletable discards
         * the success value so callers see only completion.
         */
        fun createOrder(): Completable =
                createOrderUseCase.createOrder()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(Consumer<CreateOrderResponseItem> {
                            navigator.goToKlarnaPayment(flowInitializer.createInStoreFlow(), true, it.sourceId, it.id)
                        })
                        .toCompletable()
    }
}
