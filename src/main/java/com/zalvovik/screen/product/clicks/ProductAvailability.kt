package com.zalvovik.screen.product.clicks

// Points purchases are blocked while the balance is below the lowest points price.
fun resolveAvailability(state: ProductState): PurchaseState {
    // A null product, null prices or an empty list give Int.MAX_VALUE. The check below then
    // reports NotEnoughPoints for any smaller balance.
    val productPrice = state.product?.pointsPrices?.minOrNull() ?: Int.MAX_VALUE
    val valueReturn = state.currentPoints < productPrice
    return when {
        // An incomplete selection returns Active before any points check. Example: prices [300,
        // 500] and balance 400 give Active.
        !state.isSelectionComplete -> PurchaseState.Active
        !state.initialParams.isForPoints -> PurchaseState.Active
        state.hasEnoughPoints == false -> PurchaseState.NotEnoughPoints
        valueReturn -> PurchaseState.NotEnoughPoints
        else -> PurchaseState.Active
    }
}
