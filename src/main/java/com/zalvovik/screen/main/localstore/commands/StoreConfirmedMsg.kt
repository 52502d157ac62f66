/*
 * A Message wrapping one StoreItem. Two instances are equal when their items are equal.
 */
package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.elm.Message
import com.zalvovik.domain.model.StoreItem

data class StoreConfirmedMsg(val confirmedStore: StoreItem) : Message()
