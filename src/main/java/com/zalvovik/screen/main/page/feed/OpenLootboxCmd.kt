/*
 * Message that carries one lootbox item to be opened.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.domain.model.lootbox.LootboxItem
import com.zalvovik.elm.Message

class OpenLootboxCmd(
    val lootbox: LootboxItem
) : Message()
