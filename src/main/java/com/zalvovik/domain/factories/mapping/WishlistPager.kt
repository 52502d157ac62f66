/*
 * Fetches one page of wishlist items from the seller repository and passes the resulting Single
 * through retrySingleWithBackoff.
 */
package com.zalvovik.domain.factories.mapping

import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.WishlistModelItem
import com.zalvovik.domain.repository.SellerRepository
import com.zalvovik.utils.reactive.retrySingleWithBackoff
import io.reactivex.Single

class WishlistPager(private val wishlistRepository: SellerRepository) {

    /**
     * The page and points flag go straight to getPage, and pageSize falls back to 20.
     */
    fun loadPage(page: Int, isForPoints: Boolean, pageSize: Int = PAGE_SIZE): Single<Paginator<WishlistModelItem>> =
        wishlistRepository.getPage(page, pageSize, isForPoints).retrySingleWithBackoff()

    companion object {
        private const val PAGE_SIZE = 20
    }
}
