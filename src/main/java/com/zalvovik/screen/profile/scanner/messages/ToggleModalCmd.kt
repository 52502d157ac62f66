/*
 * A singleton command with no payload; every use shares one instance.
 */
package com.zalvovik.screen.profile.scanner.messages

import com.zalvovik.elm.Command

object ToggleModalCmd : Command()
