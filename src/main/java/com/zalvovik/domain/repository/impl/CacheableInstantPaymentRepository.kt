/*
 * Keeps a single product and variant chosen for an instant purchase in a replaying relay, and
 * builds orders and cart views from it. setCart stores a new cart with quantity 1, and setQuantity
 * later rewrites only its quantity. createOrder reads the current cart once and sends its variant
 * id, quantity and the given address to the remote source. observeAddresses re-emits every cart
 * change as an optional CartItem.
 */
package com.zalvovik.domain.repository.impl

import com.jakewharton.rxrelay2.BehaviorRelay
import com.zalvovik.data.cloud.sources.PaymentRemoteSource
import com.zalvovik.domain.Optional
import com.zalvovik.domain.factory.CartItemMapper
import com.zalvovik.domain.map
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.VariantModel
import com.zalvovik.domain.repository.AddressRepository2
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class CacheableInstantPaymentRepository(
  private val cloud: PaymentRemoteSource
) : AddressRepository2 {
  /**
   * Holds at most one cart and starts empty, so createOrder waits until setCart first emits a
   * cart.
   */
  private val cartRelay = BehaviorRelay.create<Optional<InstantOrderCart>>()

  /**
   * Any earlier cart is replaced, and the quantity always restarts at 1.
   */
  override fun setCart(product: ProductModel, variant: VariantModel) {
    cartRelay.accept(Optional.Some(InstantOrderCart(product, variant, 1)))
  }

  /**
   * Only the cart held at subscription time is used; later setCart or setQuantity calls do not
   * change an order already in flight.
   */
  override fun createOrder(address: AddressItem): Single<String> {
    return cartRelay.firstOrError()
        .map(InstantOrderCartUnwrapper)
        .flatMap { cloud.createInstantOrder(it.variant.id, it.quantity, address) }
  }

  /**
   * New subscribers get the current cart at once, then each later change.
   */
  override fun observeAddresses(): Observable<Optional<CartItem>> {
    return cartRelay.map { it.map(::mapCartToCartItem) }
  }

  override fun setQuantity(quantity: Int): Completable {
    // If no cart has been set yet, the relay value is null and the Completable still completes
    // without emitting anything.
    return Completable.fromRunnable {
      // Keeps product and variant and replaces only the quantity; this runs on subscription, not
      // when setQuantity is called.
      cartRelay.value?.map {
        it.copy(quantity = quantity)
      }?.let { cartRelay.accept(it) }
    }
  }

  private data class InstantOrderCart(
    val product: ProductModel,
    val variant: VariantModel,
    val quantity: Int
  )

  private object InstantOrderCartUnwrapper : io.reactivex.functions.Function<Optional<InstantOrderCart>, InstantOrderCart> {
    override fun apply(t: Optional<InstantOrderCart>): InstantOrderCart {
      // Fails the Single with IllegalStateException when the relay holds an Optional without a
      // value.
      return t.get() ?: throw IllegalStateException("No item in cache")
    }
  }

  private fun mapCartToCartItem(cart: InstantOrderCart): CartItem {
    return CartItemMapper.toCartItem(cart.product, cart.variant, cart.quantity, false)
  }

}
