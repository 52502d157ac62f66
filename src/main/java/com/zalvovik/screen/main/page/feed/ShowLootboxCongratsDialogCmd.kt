/*
 * Command carrying the integer value for the lootbox congratulations dialog.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.elm.Command

data class ShowLootboxCongratsDialogCmd(val value: Int) : Command()
