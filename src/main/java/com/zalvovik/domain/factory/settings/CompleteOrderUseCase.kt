package com.zalvovik.domain.factory.settings

import com.zalvovik.domain.repository.OrderRepository2
import io.reactivex.Completable

class CompleteOrderUseCase(private val ordersRepository: OrderRepository2) {

    fun completeOrder(basketId: String): Completable {
        // Completing is delegated to the repository's deliverOrderItem call for this basket.
        return ordersRepository.deliverOrderItem(basketId)
    }
}
