/*
 * Exposes routing events as a Maybe, emitting at most one RoutingParameter.
 */
package com.zalvovik.screen.activities.components

import com.zalvovik.di.misc.RoutingParameter
import io.reactivex.Maybe

interface EventSource {
    fun observeEvents(): Maybe<RoutingParameter>
}
