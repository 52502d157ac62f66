/*
 * A Command carrying scanned contents together with a merchant id, compared by value.
 */
package com.zalvovik.screen.profile.scanner.messages

import com.zalvovik.elm.Command

data class EanCodeCmd(val contents: String, val merchantId: String) : Command()
