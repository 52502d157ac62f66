package com.zalvovik.screen.activities.components

import com.zalvovik.di.misc.RoutingParameter
import io.reactivex.l

/**
 * Supplies routing parameters to whoever subscribes to the returned stream.
 */
interface EventSource {
    fun observeEvents(): l<RoutingParameter>
}
