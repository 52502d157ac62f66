package com.zalvovik.domain.factory.settings

import com.zalvovik.domain.repository.OrderRepository
import io.reactivex.Completable

class CompleteOrderUseCase(private val ordersRepository: OrderRepository) {

    fun completeOrder(basketId: String): Completable {
        // Completing is delegated to the repository's rateOrder call for this basket.
        return ordersRepository.rateOrder(basketId)
    }
}
