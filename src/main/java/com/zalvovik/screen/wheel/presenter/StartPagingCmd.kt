/*
 * A Command to start paging, carrying the discount as an Int.
 */
package com.zalvovik.screen.wheel.presenter

import com.zalvovik.elm.Command

data class StartPagingCmd(val discount: Int) : Command()
