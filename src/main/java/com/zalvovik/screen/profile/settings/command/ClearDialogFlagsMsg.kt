/*
 * Message whose handling clears the pending developer animation flag.
 */
package com.zalvovik.screen.profile.settings.command

import com.zalvovik.elm.Message

internal object ClearDialogFlagsMsg : Message()
