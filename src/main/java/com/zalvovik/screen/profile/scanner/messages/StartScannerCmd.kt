/*
 * A singleton command with no data, compared by its single identity.
 */
package com.zalvovik.screen.profile.scanner.messages

import com.zalvovik.elm.Command

object StartScannerCmd : Command()
