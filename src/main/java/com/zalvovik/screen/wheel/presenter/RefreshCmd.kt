/*
 * A Command singleton with no payload that requests a refresh.
 */
package com.zalvovik.screen.wheel.presenter

import com.zalvovik.elm.Command

object RefreshCmd : Command()
