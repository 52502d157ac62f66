/*
 * A Message singleton with no payload; every use shares one instance.
 */
package com.zalvovik.screen.profile.scanner.messages

import com.zalvovik.elm.Message

object PermissionsDeniedMsg : Message()
