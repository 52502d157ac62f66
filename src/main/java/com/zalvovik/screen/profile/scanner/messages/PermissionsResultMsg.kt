package com.zalvovik.screen.profile.scanner.messages

import com.tbruyelle.rxpermissions2.Permission as a_2
import com.zalvovik.elm.Message

/**
 * Wraps one a_2 value, which must be non-null.
 */
data class PermissionsResultMsg(val permission: a_2) : Message()
