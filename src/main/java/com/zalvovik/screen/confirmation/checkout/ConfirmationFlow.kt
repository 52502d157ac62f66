/*
 * Declares what the confirmation screen needs from its host: streams of the selected item, address
 * and payment method, count and payment actions, back navigation and layout config.
 */
package com.zalvovik.screen.confirmation.checkout

import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.CartItem
import io.reactivex.Completable
import io.reactivex.Observable

interface ConfirmationFlow {

    fun changeCartItemCount(count: Int): Completable

    fun observeSelectedItem(): Observable<Optional<CartItem>>

    fun observeDeliveryAddress(): Observable<Optional<String>>

    fun onPaymentConfirmed(): Completable

    fun observePaymentMethod(): Observable<Optional<String>>

    fun goBack()

    fun getScreenState(): ConfirmationLayoutConfig
}
