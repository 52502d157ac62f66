/*
 * Discards emitted maps, because the experiments chain does its work in doOnNext.
 */
package com.zalvovik.domain.repository.impl

import io.reactivex.functions.Consumer

internal object IgnoreExperimentsConsumer : Consumer<Map<String, String>> {

    override fun accept(it: Map<String, String>) = Unit

}
