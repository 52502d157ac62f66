package com.zalvovik.screen.core.rx

import io.reactivex.Scheduler

interface OutputScheduler {
    fun mainThread(): Scheduler
}
