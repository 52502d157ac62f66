package com.zalvovik.screen.core.delegates.feed.product.adapter

import com.zalvovik.screen.core.feed.item.ProductAdapterDelegate
import com.zalvovik.screen.core.feed.item.StoreAdapterDelegate

/** The feed's adapter delegates under the names the local-store feed imports them by. */
typealias ProductDelegate = ProductAdapterDelegate

typealias StoreDelegate = StoreAdapterDelegate
