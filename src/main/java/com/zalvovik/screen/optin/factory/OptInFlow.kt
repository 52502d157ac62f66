/*
 * The final opt-in step, exposed as a Completable that callers subscribe to.
 */
package com.zalvovik.screen.optin.factory

import io.reactivex.Completable

interface OptInFlow {
    fun finishOptIn(): Completable
}
