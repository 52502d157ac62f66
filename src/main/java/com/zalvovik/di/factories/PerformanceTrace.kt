package com.zalvovik.di.factories

/**
 * Attribute and outcome setters return the trace so calls can be chained.
 */
interface PerformanceTrace {

    fun start()

    fun stop()

    fun putAttribute(key: String, value: String): PerformanceTrace

    fun markSuccess(): PerformanceTrace

    fun markFailure(): PerformanceTrace

    /** [markSuccess] and [markFailure] under the names the use cases call. */
    fun success(): PerformanceTrace = markSuccess()

    fun error(): PerformanceTrace = markFailure()
}
