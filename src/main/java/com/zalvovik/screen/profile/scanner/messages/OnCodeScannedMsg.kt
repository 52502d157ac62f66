/*
 * A Message wrapping a zbar Result that may be null, so handlers must check it.
 */
package com.zalvovik.screen.profile.scanner.messages

import com.zalvovik.elm.Message
import me.dm7.barcodescanner.zbar.Result

data class OnCodeScannedMsg(val result: Result?) : Message()
