/*
 * Singleton message with no payload, so every send reuses one instance.
 */
package com.zalvovik.screen.profile.settings.command

import com.zalvovik.elm.Message

object ScreenOpenedMsg : Message()
