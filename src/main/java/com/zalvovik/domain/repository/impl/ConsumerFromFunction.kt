/*
 * Adapts a one-argument Kotlin lambda to RxJava's Consumer by calling it in accept.
 */
package com.zalvovik.domain.repository.impl

import io.reactivex.functions.Consumer

class ConsumerFromFunction(private val function: (Any) -> Unit) : Consumer<Any> {

    override fun accept(item: Any) = function(item)

}
