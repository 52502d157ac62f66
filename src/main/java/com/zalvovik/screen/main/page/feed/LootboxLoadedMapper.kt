/*
 * Discards the loaded lootbox item and emits UnitCmd, so the presenter's lootbox stream produces
 * only this signal.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.domain.model.lootbox.LootboxItem
import io.reactivex.functions.Function

internal object LootboxLoadedMapper : Function<LootboxItem, UnitCmd> {
    override fun apply(it: LootboxItem): UnitCmd {
        return UnitCmd
    }
}
