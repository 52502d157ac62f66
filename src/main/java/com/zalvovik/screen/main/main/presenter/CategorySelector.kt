/*
 * Keeps the latest selected category id and replays it to each new subscriber.
 */
package com.zalvovik.screen.main.main.presenter

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class CategorySelector {

    private val buttonStateRelay = BehaviorRelay.create<String>()

    fun selectCategory(categoryId: String) {
        buttonStateRelay.accept(categoryId)
    }

    /**
     * Repeated ids are dropped, so selecting "a", "a", "b" emits "a" and then "b".
     */
    fun observeButtonState(): Observable<String> = buttonStateRelay
        .distinctUntilChanged()
}
