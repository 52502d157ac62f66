/*
 * Command carrying the fetch parameters used to restart the feed.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.elm.Command

data class RestartFeedCmd(val params: FeedPageFetchParams) : Command()
