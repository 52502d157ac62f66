package com.zalvovik.screen.core.delegates.items.product.adapter

/** The feed's product delegate under the name its callers import. */
typealias ProductDelegate = com.zalvovik.screen.core.feed.item.ProductAdapterDelegate
