/*
 * Buffers viewed products in memory: setItems adds a batch and getItems hands back everything
 * collected so far and empties the buffer, both locking on the set.
 */
package com.zalvovik.domain.repository

class ViewedProductsCache : ViewedProductRepository {
    /**
     * A hash set, so a product equal to one already buffered is stored once.
     */
    private val viewedProducts = hashSetOf<ViewedProduct>()
    override fun setItems(viewedProducts: List<ViewedProduct>) {
        synchronized(this.viewedProducts) { this.viewedProducts.addAll(viewedProducts) }
    }

    override fun getItems(): List<ViewedProduct>
        = synchronized(viewedProducts) {
            // Copying before clearing lets the returned list survive the clear; two calls in a row
            // return the items and then an empty list.
            val products = viewedProducts.toList()
            viewedProducts.clear()
            products


        }
    override fun getCount(): Int
        = viewedProducts.size

}
