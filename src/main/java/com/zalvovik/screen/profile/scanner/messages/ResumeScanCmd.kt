package com.zalvovik.screen.profile.scanner.messages

import com.zalvovik.arch.command.Command

/**
 * Command without a payload; one shared instance serves every send.
 */
object ResumeScanCmd : Command()
