package com.zalvovik.screen.core.delegates.impl.feed.adapter

/** The feed's product delegate under the name the feed page imports. */
typealias FeedItemDelegate = com.zalvovik.screen.core.feed.item.ProductAdapterDelegate
