package com.zalvovik.domain.factory.settings

import com.zalvovik.domain.repository.OrderRepository2
import io.reactivex.Completable

class CancelOrderUseCase(private val ordersRepository: OrderRepository2) {

    fun cancelOrder(basketId: String): Completable {
        // Cancelling is delegated to the repository's cancelOrderItem call for this basket.
        return ordersRepository.cancelOrderItem(basketId)
    }
}
