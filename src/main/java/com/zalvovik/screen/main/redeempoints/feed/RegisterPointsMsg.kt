/*
 * Message carrying a points amount, which the reducer stores as registerPoint.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.elm.Message

data class RegisterPointsMsg(val points: Int) : Message()
