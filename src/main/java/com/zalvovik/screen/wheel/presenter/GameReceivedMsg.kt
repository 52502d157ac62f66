/*
 * A Message carrying one received GameItem, which its equality compares.
 */
package com.zalvovik.screen.wheel.presenter

import com.zalvovik.elm.Message
import com.zalvovik.domain.model.wheel.GameItem

data class GameReceivedMsg(val gameItem: GameItem) : Message()
