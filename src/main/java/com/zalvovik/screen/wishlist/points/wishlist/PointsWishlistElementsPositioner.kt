/*
 * Maps adapter positions of the points wishlist to items in this order: an optional balance
 * header, an empty-state placeholder when there are no products, then the products, then an
 * optional spinner. Counts and indexes are computed once per instance, so every change goes
 * through copy(), which recomputes them.
 */
package com.zalvovik.screen.wishlist.points.wishlist

import com.zalvovik.screen.core.emptywishlist.model.SingletonHolder
import com.zalvovik.screen.core.spinner.model.SpinnerItem
import com.zalvovik.screen.core.loyalty.balance.model.LoyaltyBalanceUiModel
import com.zalvovik.screen.core.wishlist.product.model.WishlistProductUiModel
import com.zalvovik.screen.core.positioner.Positioner

data class PointsWishlistElementsPositioner(
    private val products: List<WishlistProductUiModel> = emptyList(),
    private val balance: LoyaltyBalanceUiModel? = null,
    private val isAuthorized: Boolean = false,
    private val hasSpinner: Boolean = false
) : Positioner<Any> {

    /**
     * A balance is ignored unless the user is authorized.
     */
    private val hasBalanceHeader = balance != null && isAuthorized
    private val isProductsEmpty = products.isEmpty()
    private val emptyStateIndex = if (hasBalanceHeader) 1 else 0

    private val totalCount = products.size +
            (if (hasBalanceHeader) 1 else 0) +
            // Empty state element takes a place in the list
            (if (isProductsEmpty) 1 else 0) +
            (if (hasSpinner) 1 else 0)
    /**
     * For example, a header, 3 products and a spinner give a totalCount of 5 and a spinnerIndex of
     * 4. Without a spinner this is simply the last index.
     */
    private val spinnerIndex = totalCount - 1

    override val count get() = totalCount

    override fun getItem(adapterPosition: Int): Any {
        // First position in the list belongs to balance header
        val balanceHeader = balance
        if (adapterPosition == 0 && hasBalanceHeader) {
            return balanceHeader
                ?: throw IllegalStateException("Balance header can't be null")
        }

        // Position after balance header (or first if there isn't balance header) belongs to empty state
        if (isProductsEmpty && adapterPosition == emptyStateIndex) {
            return SingletonHolder.instance
        }

        // Last item in the list is loading spinner
        if (hasSpinner && adapterPosition == spinnerIndex) {
            return SpinnerItem
        }

        // For example, with a header and products present, position 2 maps to products[1]. A
        // position past the last product throws IndexOutOfBoundsException here.
        val position = adapterPosition - (if (isProductsEmpty) 1 else 0) - (if (hasBalanceHeader) 1 else 0)
        return products[position]
    }

    fun getItemsInRange(fromPosition: Int, toPosition: Int): List<WishlistProductUiModel> {
        // The upper bound is clamped to the last index, and header, empty-state and spinner items
        // are dropped by type.
        return (fromPosition..Math.min(toPosition, spinnerIndex))
            .map { getItem(it) }
            .filterIsInstance(WishlistProductUiModel::class.java)
    }

    fun appendProducts(products: List<WishlistProductUiModel>) =
        copy(products = this.products + products)

    fun withProducts(products: List<WishlistProductUiModel>) =
        copy(products = products)

    fun withoutProduct(wishlistItemId: String): PointsWishlistElementsPositioner {
        // Removes every product whose item id matches; with no match, the copy equals this
        // instance.
        return copy(products = products.filterNot { it.item.id == wishlistItemId })
    }

}
