package com.zalvovik.di.session

import com.e.a.a_2
import com.zalvovik.screen.profile.scanner.messages.PermissionsResultMsg
import io.reactivex.functions.Function

/**
 * Wraps each value that passed LocationChangedFilter into a PermissionsResultMsg.
 */
object LocationMapper : Function<a_2, PermissionsResultMsg> {
    override fun apply(t: a_2) = PermissionsResultMsg(t)
}
