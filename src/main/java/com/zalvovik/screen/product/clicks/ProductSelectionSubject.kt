/*
 * Relays product ids from publishers to subscribers; a subscriber sees only ids published after it
 * subscribes.
 */
package com.zalvovik.screen.product.clicks

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ProductSelectionSubject {

    private val productIdSubject = PublishSubject.create<String>()

    fun publishProductId(productId: String) {
        productIdSubject.onNext(productId)
    }

    fun productIds(): Observable<String> {
        return productIdSubject
    }
}
