/*
 * A singleton message with no data; unlike the neighbouring commands, it extends Message.
 */
package com.zalvovik.screen.profile.scanner.messages

import com.zalvovik.elm.Message

object DismissDialogCmd : Message()
