/*
 * Command holding the phone as a raw String, unlike the Email-typed command.
 */
package com.zalvovik.screen.offline.store.command

data class GoToPhoneCallCmd(
    val phone: String
) : OfflineStoreCmd()
