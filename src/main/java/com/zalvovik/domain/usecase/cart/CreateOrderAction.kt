package com.zalvovik.domain.usecase.cart

import com.zalvovik.domain.cart.CreateOrderUseCase

/**
 * The order-placing step CreateOrderActionFactory builds around the checkout's CreateOrderUseCase.
 * Nothing in the app asks the factory for one yet, so it carries only the use case it is given.
 */
class CreateOrderAction(private val createOrderUseCase: CreateOrderUseCase)
