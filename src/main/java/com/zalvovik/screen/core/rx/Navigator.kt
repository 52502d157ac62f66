/*
 * Declares the three scheduler factories that AppSchedulers implements.
 */
package com.zalvovik.screen.core.rx

import io.reactivex.Scheduler

interface Navigator {
    fun newThreadScheduler(): Scheduler
    fun computationScheduler(): Scheduler
    fun singleThreadScheduler(): Scheduler
}
