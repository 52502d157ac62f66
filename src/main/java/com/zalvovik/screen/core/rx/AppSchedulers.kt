/*
 * Hands out the standard RxJava schedulers through Navigator.
 */
package com.zalvovik.screen.core.rx

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class AppSchedulers : Navigator {
    override fun newThreadScheduler(): Scheduler = Schedulers.newThread()
    override fun computationScheduler(): Scheduler = Schedulers.computation()
    /**
     * Each call wraps a newly created single-thread executor, so callers never share its thread.
     */
    override fun singleThreadScheduler(): Scheduler = Schedulers.from(Executors
            .newSingleThreadExecutor())
}
