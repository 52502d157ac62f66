/*
 * Singleton message without payload; every use refers to this one instance.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.elm.Message

object Refresh : Message()
