/*
 * Places orders on two paths. The online path turns an optional delivery address into a request
 * body, fills it with the currently selected cart ids and sends it. The offline path sends the ids
 * of all offline cart items and asks for cash payment. The address used depends on whether the
 * payment repository reports payment as ready. Each successful response is stored as the checkout
 * store's lastOrder, and small mapper objects wrap addresses in Optional, build request bodies and
 * join id lists with commas.
 */
package com.zalvovik.domain.cart

import com.zalvovik.CheckoutStore
import com.zalvovik.data.cloud.api.model.CreateOrderBody
import com.zalvovik.data.cloud.api.model.toOrderBody
import com.zalvovik.domain.Optional
import com.zalvovik.domain.map
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.CreateOrderResponseItem
import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.repository.AddressRepository
import com.zalvovik.domain.repository.CartRepository
import com.zalvovik.domain.repository.OrderRepository2
import com.zalvovik.domain.repository.PaymentRepository
import com.zalvovik.domain.toOptional
import io.reactivex.Single
import io.reactivex.functions.Function

class CreateOrderUseCase(
    private val addressRepository: AddressRepository,
    private val ordersRepository: OrderRepository2,
    private val checkoutContainer: CheckoutStore,
    private val cartRepository: CartRepository,
    private val paymentRepository: PaymentRepository
) {
    /**
     * Creates order.
     * @param addressItem - address to deliver. If not passed and payment is not ready, [addressRepository] will be used to get default
     */
    fun createOrder(addressItem: AddressItem? = null): Single<CreateOrderResponseItem> =
        fetchAddressIfNecessary(addressItem)
            .map(OrderBodyOptionMapper)
            .flatMap { optOrderBody ->
                placeOrder(optOrderBody.get())
            }


    /**
     * A passed address always wins. Otherwise the default address is loaded only when payment is
     * not ready, and ready payment yields Optional.None. isPaymentReady is read when this method
     * is called, not when the Single is subscribed.
     */
    private fun fetchAddressIfNecessary(address: AddressItem?): Single<Optional<AddressItem>> {
        val isPaymentReady = paymentRepository.isPaymentReady()
        return when {
            address == null && !isPaymentReady ->
                addressRepository.getDefault()
                    .toSingle()
                    .map(AddressToOptionMapper)
            address == null && isPaymentReady -> Single.just(Optional.None)
            else -> Single.just(address.toOptional())
        }
    }

    /**
     * A present address maps to its order body and an absent one stays absent, through the domain
     * Optional's map.
     */
    object OrderBodyOptionMapper: Function<Optional<AddressItem>, Optional<CreateOrderBody>> {
        override fun apply(it: Optional<AddressItem>): Optional<CreateOrderBody> {
            return it.map(AddressToOrderBodyFunction)
        }
         object AddressToOrderBodyFunction: Function1<AddressItem, CreateOrderBody> {
            override fun invoke(p1: AddressItem): CreateOrderBody {
                return p1.toOrderBody()
            }
        }
    }
    object AddressToOptionMapper: Function<AddressItem, Optional<AddressItem>> {
        override fun apply(it: AddressItem): Optional<AddressItem> {
            return it.toOptional()
        }
    }

    /**
     * With isOffline true, orderBody is ignored and the offline cart is ordered. Otherwise the
     * current selected ids replace basketIds in orderBody, or a body with only basket ids is sent
     * when orderBody is null.
     */
    fun placeOrder(
        orderBody: CreateOrderBody? = null,
        isOffline: Boolean = false
    ): Single<CreateOrderResponseItem> {

        val cartConsumer = if (isOffline) {
            // Offline orders use every offline cart item rather than a selection, and always ask
            // to pay cash.
            cartRepository.observeCartItems(PurchaseType.Offline)
                .firstOrError()
                .map(CartItemIdsJoiner)
                .flatMap { baskedIdsJoined ->
                    ordersRepository.createOrderWithOptions(
                        orderBody = CreateOrderBody(
                            basketIds = baskedIdsJoined
                        ),
                        isNeedToPayCash = isOffline
                    )
                }
        } else {
            // Only the first emission of the selected ids is used, so the order reflects the
            // selection at subscription time.
            cartRepository.observeSelectedIds()
                .firstOrError()
                .map(BasketIdsJoiner)
                .flatMap { baskedIds ->
                    if (orderBody == null) {
                        // isNeedToPayCash is always false on this branch, because it is only
                        // reached with isOffline false.
                        ordersRepository.createOrderWithOptions(
                            orderBody = CreateOrderBody(
                                basketIds = baskedIds
                            ),
                            isNeedToPayCash = isOffline
                        )
                    } else {
                        // copy keeps every other field of the caller's body and overwrites
                        // basketIds with the current selection.
                        ordersRepository.createOrder(
                            orderBody = orderBody.copy(
                                basketIds = baskedIds
                            )
                        )
                    }
                }
        }
        return cartConsumer
            .doOnSuccess {
                // lastOrder is set only on success, so a failed order leaves the previous value in
                // place.
                checkoutContainer.lastOrder = it
            }
    }

    /**
     * Example: ids a and b become a,b.
     */
    object BasketIdsJoiner: Function<List<String>, String> {
        override fun apply(it: List<String>): String {
            return it.joinToString(",")
        }
    }
    /**
     * Joins cart item ids, not product ids, in cart order; items with ids 1 and 2 give 1,2.
     */
    object CartItemIdsJoiner: Function<List<CartItem>, String> {
        override fun apply(cartItems: List<CartItem>): String {
            return cartItems
                .map { it.id }
                .joinToString(",")
        }
    }
}
