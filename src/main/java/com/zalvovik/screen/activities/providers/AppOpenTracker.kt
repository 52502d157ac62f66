/*
 * Records an app open by updating the session directly on the calling thread, then subscribing the
 * app-open log on the RxJava IO scheduler and ignoring its result.
 */
package com.zalvovik.screen.activities.providers

import com.zalvovik.domain.usecase.AppOpenLogger
import com.zalvovik.domain.factories.preferences.SessionTracker
import com.zalvovik.screen.core.rx.IgnoreResultObserver

class AppOpenTracker(
    private val startSessionUseCase: SessionTracker,
    private val logAppOpenEventUseCase: AppOpenLogger
) {
    fun trackAppOpen() {
        // Runs before the log is subscribed, on the caller's thread.
        startSessionUseCase.updateSession()
        // Log the app-open event without waiting for its result
        logAppOpenEventUseCase
            .logAppOpen()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(IgnoreResultObserver())
    }
}
