/*
 * Each refresh() emits on stateStream, and late subscribers receive the latest emission replayed.
 */
package com.zalvovik

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class RefreshSignal {
    private val stateSubject = BehaviorSubject.create<String>()
    val stateStream: Observable<String> = stateSubject.hide()

    fun refresh() {
        stateSubject.onNext("")
    }
}
