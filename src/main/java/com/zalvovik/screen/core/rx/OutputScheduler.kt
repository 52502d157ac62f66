package com.zalvovik.screen.core.rx

import io.reactivex.Scheduler

/**
 * Same signature as Navigator.newThreadScheduler, so one override in Kotlin satisfies both.
 */
interface OutputScheduler {
    fun newThreadScheduler(): Scheduler
}
