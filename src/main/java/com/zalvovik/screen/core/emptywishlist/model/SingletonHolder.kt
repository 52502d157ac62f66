/*
 * Holds a module-internal reference to EmptyWishlistItem, exposed as instance.
 */
package com.zalvovik.screen.core.emptywishlist.model

internal object SingletonHolder { val instance = com.zalvovik.screen.core.adapter.components.emptywishlist.model.EmptyWishlistItem }
