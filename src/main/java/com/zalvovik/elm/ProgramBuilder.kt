package com.zalvovik.elm

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Makes programs that process messages, and render, on the output scheduler.
 */
class ProgramBuilder(private val scheduler: Scheduler = AndroidSchedulers.mainThread()) {

    fun outputScheduler(scheduler: Scheduler): ProgramBuilder = ProgramBuilder(scheduler)

    fun withScheduler(scheduler: Scheduler): ProgramBuilder = outputScheduler(scheduler)

    fun <S : BaseState> build(component: Component<S>): Program<S> = Program(component, scheduler)
}
