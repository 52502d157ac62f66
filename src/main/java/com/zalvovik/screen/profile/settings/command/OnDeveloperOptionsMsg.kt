/*
 * Singleton with no payload that extends Command, not Message.
 */
package com.zalvovik.screen.profile.settings.command

import com.zalvovik.elm.Command

object OnDeveloperOptionsMsg : Command()
