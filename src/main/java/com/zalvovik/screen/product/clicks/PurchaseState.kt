/*
 * The states a purchase action can be in.
 */
package com.zalvovik.screen.product.clicks

enum class PurchaseState {
    NotEnoughPoints,
    Loading,
    Active
}
