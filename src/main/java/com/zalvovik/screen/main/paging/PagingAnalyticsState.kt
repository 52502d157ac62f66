/*
 * Holds whether the feed page's section is the shown tab, plus its page parameters.
 */
package com.zalvovik.screen.main.paging

import com.zalvovik.elm.BaseState
import com.zalvovik.screen.main.page.model.OpenFeedPageParameters

data class PagingAnalyticsState(
    val isOnScreen: Boolean = false,
    val parameters: OpenFeedPageParameters
) : BaseState()
