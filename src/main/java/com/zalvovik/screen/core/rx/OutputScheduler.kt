package com.zalvovik.screen.core.rx

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Same signature as Navigator.newThreadScheduler, so one override in Kotlin satisfies both.
 */
interface OutputScheduler {
    fun newThreadScheduler(): Scheduler = Schedulers.newThread()

    /** The thread views are touched on; the app binds it to AndroidSchedulers.mainThread(). */
    fun mainThread(): Scheduler
}
