/*
 * Wraps a location Permission in a PermissionsResultMsg, which the store then copies into its
 * state.
 */
package com.zalvovik.di.session

import com.tbruyelle.rxpermissions2.Permission
import com.zalvovik.screen.profile.scanner.messages.PermissionsResultMsg
import io.reactivex.functions.Function

object LocationMapper : Function<Permission, PermissionsResultMsg> {
    override fun apply(t: Permission) = PermissionsResultMsg(t)
}
