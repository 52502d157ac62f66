/*
 * Carries the confirmed store, whose id is saved as default before the store loads.
 */
package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.domain.model.StoreItem
import com.zalvovik.elm.Command

data class SetDefaultStoreCmd(
    val chosenStore: StoreItem
) : Command()
