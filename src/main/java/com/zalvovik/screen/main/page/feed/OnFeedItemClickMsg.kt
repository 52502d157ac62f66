/*
 * Message pairing a clicked feed item with its position; equality compares both.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.elm.Message

data class OnFeedItemClickMsg(val item: FeedItem, val position: Int) : Message()
