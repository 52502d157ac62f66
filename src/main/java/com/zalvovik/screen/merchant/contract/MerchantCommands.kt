/*
 * Declares the commands the merchant screen can emit. Each one is a value object that
 * MerchantEffects.handleCommand matches by type and turns into a side effect.
 */
package com.zalvovik.screen.merchant.contract

import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.filterpayload.FilterPayloadKey
import com.zalvovik.domain.repository.ViewedProduct
import com.zalvovik.elm.Command

object MerchantCommands {

    data class LoadMerchant(val merchantId: String) : Command()

    data class LoadAvailableColors(val filter: FilterPayload) : Command()

    data class GoToProduct(val product: FeedItem, val position: Int, val merchantId: String) :
        Command()

    data class GoToFilter(val filterKey: FilterPayloadKey) : Command()

    data class UpdateFilter(val filterKey: FilterPayloadKey, val filterPayload: FilterPayload) :
        Command()

    data class SendViewedProducts(val viewedProducts: List<ViewedProduct>) : Command()

    /**
     * Reset carries no data, so one shared instance serves every use; handling it yields a
     * paging-start message.
     */
    object Reset : Command()
}
