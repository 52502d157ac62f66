/*
 * Chooses how an uncaught exception ends the app, using a count of started activities kept by
 * lifecycle callbacks. A TimeoutException while no activity is started is only logged to
 * Crashlytics, and the process is killed after a delay unless an activity starts meanwhile.
 * Everything else goes to the handler that was installed before. Without register the count stays
 * 0, so every crash is treated as background.
 */
package com.zalvovik.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Process
import timber.log.Timber
import com.crashlytics.android.Crashlytics
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeoutException

object CrashHandler {

    private val lifecycleTracker = ForegroundTracker()

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(lifecycleTracker)
    }

    fun installHandler() {
        // The previous handler is captured first, so the non-ignored path can still delegate to
        // it.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, exception ->
            handleException(defaultHandler, exception, thread)
        }
    }

    private fun handleException(
        defaultHandler: Thread.UncaughtExceptionHandler,
        exception: Throwable,
        thread: Thread
    ) {
        // check if crash can be ignored
        if (lifecycleTracker.isInBackground && exception is TimeoutException) {
            // just log with crashlytics
            Timber.e(exception)
            Timber.w("Logging exception to crashlytics")
            Crashlytics.log("Crash in background")
            Crashlytics.logException(exception)
            // The default handler is skipped here, and the process ends only if the delayed task
            // still finds no started activity.
            killAfterDelay()
        } else {
            Timber.w("Default exception handling")
            Crashlytics.log("Crash in foreground")
            defaultHandler.uncaughtException(thread, exception)
        }
    }

    private fun killAfterDelay() {
        // Runs once, 500 ms later, on the Timer's own thread.
        Timer().schedule(KillProcessTask(), 500)
    }

    private class ForegroundTracker : Application.ActivityLifecycleCallbacks {

        private var startedCount = 0

        /**
         * One start followed by one stop leaves 0, which counts as background.
         */
        val isInBackground: Boolean
            get() = startedCount <= 0

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount++
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount--
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }
    }

    private class KillProcessTask : TimerTask() {

        override fun run() {
            // check if a foreground activity was started during the small delay
            if (lifecycleTracker.isInBackground) {
                // kill process
                Process.killProcess(Process.myPid())
            }
        }
    }
}
