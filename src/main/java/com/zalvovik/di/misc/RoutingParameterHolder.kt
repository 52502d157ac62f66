/*
 * Keeps the most recent RoutingParameter and publishes each change: set replaces the stored value
 * and emits it, get and contains read it, and clear goes through set with the default. Observers
 * therefore also receive the reset. Because the BehaviorSubject is seeded with the default, a new
 * subscriber immediately gets the current value.
 */
package com.zalvovik.di.misc

import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class RoutingParameterHolder {

    private var current: RoutingParameter = RoutingParameter.default
    private val subject: BehaviorSubject<RoutingParameter> = BehaviorSubject.createDefault(current)

    /**
     * hide() keeps callers from casting back to the subject and emitting values themselves.
     */
    fun observe(): Observable<RoutingParameter> = subject.hide()

    fun set(parameter: RoutingParameter) {
        Timber.d("routing_parameter_set=$parameter")
        current = parameter
        subject.onNext(parameter)
    }

    fun get(): RoutingParameter {
        Timber.d("routing_parameter_get=$current")
        return current
    }


    fun contains(): Boolean {
        val isSet = current != RoutingParameter.default
        Timber.d("routing_parameter_contains=$isSet")
        return isSet
    }

    fun clear() {
        Timber.d("routing_parameter_clear=$current")
        set(RoutingParameter.default)
    }

}
