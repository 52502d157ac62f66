/*
 * A Command carrying only the scanned contents string, with no merchant id attached.
 */
package com.zalvovik.screen.profile.scanner.messages

import com.zalvovik.elm.Command

data class QrCodeCmd(val contents: String) : Command()
