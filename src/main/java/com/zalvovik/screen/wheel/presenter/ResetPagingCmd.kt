/*
 * A Command singleton with no payload for resetting product paging.
 */
package com.zalvovik.screen.wheel.presenter

import com.zalvovik.elm.Command

object ResetPagingCmd : Command()
