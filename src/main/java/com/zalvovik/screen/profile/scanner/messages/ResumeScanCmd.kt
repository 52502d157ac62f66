/*
 * A Command singleton with no data; each reference is the same object.
 */
package com.zalvovik.screen.profile.scanner.messages

import com.zalvovik.elm.Command

object ResumeScanCmd : Command()
