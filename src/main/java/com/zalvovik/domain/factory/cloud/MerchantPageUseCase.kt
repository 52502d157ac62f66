package com.zalvovik.domain.factory.cloud

import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.merchant.TopMerchantInfoItem
import com.zalvovik.domain.repository.ItemRepository
import io.reactivex.Single

/**
 * Use case for getting merchant pages.
 */
class MerchantPageUseCase(
    private val merchantRepository: ItemRepository
) {
    
    /**
     * Get a page of merchants.
     * 
     * @param page The page number to fetch.
     * @return Single of paginated top merchant info items.
     */
    fun getMerchantPage(page: Int): Single<Paginator<TopMerchantInfoItem>> {
        // Delegates directly; the page number is neither checked nor cached here.
        return merchantRepository.fetchItemDetails(page)
    }
}
