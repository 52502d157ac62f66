/*
 * A singleton command with no data; every dispatch shares one instance.
 */
package com.zalvovik.screen.profile.scanner.messages

import com.zalvovik.elm.Command

object ResetScannerCmd : Command()
