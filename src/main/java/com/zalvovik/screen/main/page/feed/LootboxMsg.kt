/*
 * Message wrapping a single lootbox feed UI model for delivery.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.elm.Message
import com.zalvovik.screen.core.banner.model.LootboxFeedUiModel

class LootboxMsg(val lootbox: LootboxFeedUiModel) : Message()
