/*
 * Screen state: whether the removal progress dialog shows, plus the cached paging state that the
 * presenter's paging reducer owns.
 */
package com.zalvovik.screen.wishlist.products.presenter

import com.zalvovik.domain.model.WishlistModelItem
import com.zalvovik.elm.BaseState
import com.zalvovik.screen.core.paging.cache.CachedPagingState

data class ProductsWishlistState(
    val isRemovingItemDialogVisible: Boolean = false,

    val pagingState: CachedPagingState<WishlistModelItem, Unit>,
): BaseState()
