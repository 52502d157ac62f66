/*
 * An OptInFlow whose finish step, on subscription, calls navigator.goToMain() on the Android main
 * thread and completes once that call returns.
 */
package com.zalvovik.screen.optin.factory

import com.zalvovik.screen.core.navigation.Navigator
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

class NavigatorOptInFlow(private val navigator: Navigator): OptInFlow {

    override fun finishOptIn(): Completable {

        return Completable
                .fromRunnable { navigator.goToMain()}
                .subscribeOn(AndroidSchedulers.mainThread())
    }
}
