/*
 * Adapts a no-argument Kotlin lambda to RxJava's Action by invoking it in run.
 */
package com.zalvovik.domain.repository.impl

import io.reactivex.functions.Action

class ActionFromFunction(private val function: () -> Unit) : Action {

    override fun run() = function()

}
