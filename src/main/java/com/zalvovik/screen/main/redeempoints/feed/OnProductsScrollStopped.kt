package com.zalvovik.screen.main.redeempoints.feed

/**
 * The scroll-stopped message under the name the presenter and reducer use.
 */
typealias OnProductsScrollStopped = OnProductsScrollStoppedMsg
