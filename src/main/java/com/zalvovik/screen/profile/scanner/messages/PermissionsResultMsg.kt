package com.zalvovik.screen.profile.scanner.messages

import com.tbruyelle.rxpermissions2.Permission
import com.zalvovik.elm.Message

/**
 * Wraps one Permission value, which must be non-null.
 */
data class PermissionsResultMsg(val permission: Permission) : Message()
