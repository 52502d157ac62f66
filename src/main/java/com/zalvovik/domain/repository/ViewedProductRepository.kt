/*
 * Holds viewed products synchronously, written as a whole list through setItems.
 */
package com.zalvovik.domain.repository

interface ViewedProductRepository {

    fun getCount(): Int

    fun setItems(list: List<ViewedProduct>)

    fun getItems(): List<ViewedProduct>
}
