/*
 * Asks for product list impressions of one page of a feed page to be logged.
 */
package com.zalvovik.screen.main.paging

import com.zalvovik.elm.Command
import com.zalvovik.screen.main.page.model.OpenFeedPageParameters

data class LogProductListImpression(
    val page: Int,
    val parameters: OpenFeedPageParameters
) : Command()
