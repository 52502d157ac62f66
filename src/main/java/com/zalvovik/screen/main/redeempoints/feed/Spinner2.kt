/*
 * Singleton command without payload; every use refers to this one instance.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.elm.Command

object Spinner2 : Command()
