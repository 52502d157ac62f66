/*
 * Declares a reactive contract for setting a cart quantity, watching an optional cart item,
 * choosing a product variant, and creating an order for an address that yields one string.
 */
package com.zalvovik.domain.repository

import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.VariantModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface AddressRepository2 {
    fun setQuantity(quantity: Int): Completable
    fun observeAddresses(): Observable<Optional<CartItem>>
    fun setCart(product: ProductModel, variant: VariantModel)
    fun createOrder(address: AddressItem): Single<String>
}
