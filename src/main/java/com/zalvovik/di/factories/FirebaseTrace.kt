/*
 * Wraps one Firebase Performance trace under a fixed name and logs each start and stop to Timber.
 * Every start creates a new trace and starts it. stop and the attribute calls act on the newest
 * trace. Before the first start these calls leave Firebase untouched, and the attribute methods
 * report an IllegalStateException through ErrorUtils instead.
 */
package com.zalvovik.di.factories

import com.zalvovik.utils.ErrorUtils
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

class FirebaseTrace(private val name: String) : PerformanceTrace {

    private var trace: Trace? = null

    override fun start() {
        timber.log.Timber.d("start $name")
        trace = FirebasePerformance.getInstance().newTrace(name)
        trace?.start()
    }

    override fun stop() {
        timber.log.Timber.d("stop $name")
        trace?.stop()
    }

    override fun putAttribute(key: String, value: String): PerformanceTrace {
        trace?.putAttribute(key, value)
                ?: ErrorUtils.logException(IllegalStateException("Trace $name has not been initialised!"))
        return this
    }

    override fun markSuccess(): PerformanceTrace {
        // Success and failure write the same is_success attribute, so whichever is called last
        // sets the value.
        trace?.putAttribute("is_success", "true")
                ?: ErrorUtils.logException(IllegalStateException("Trace $name has not been initialised!"))
        return this
    }

    override fun markFailure(): PerformanceTrace {
        trace?.putAttribute("is_success", "false")
                ?: ErrorUtils.logException(IllegalStateException("Trace $name has not been initialised!"))
        return this
    }
}
