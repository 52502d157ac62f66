/*
 * Turns an enveloped top-merchant list into a domain page. Items are converted by
 * TopMerchantMapper2, and the page metadata comes from the response paginator or from a
 * single-page fallback built from the list size.
 */
package com.zalvovik.data.mapper.sync

import com.zalvovik.data.cloud.api.model.PaginatorDto
import com.zalvovik.data.cloud.api.model.ResponseEnvelope
import com.zalvovik.data.cloud.api.model.merchant.TopMerchantDto
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.data.mapper.PaginatorMapper
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.merchant.TopMerchantInfoItem

class TopMerchantMapper(
    private val topMerchantMapper: TopMerchantMapper2,
    private val paginatorMapper: PaginatorMapper
) : Mapper<ResponseEnvelope<List<TopMerchantDto>>, Paginator<TopMerchantInfoItem>>() {

    /**
     * With no paginator, an empty data list still yields a page, with the fallback built from size
     * 0.
     */
    override fun map(item: ResponseEnvelope<List<TopMerchantDto>>): Paginator<TopMerchantInfoItem> {
        // Без пагинатора в ответе весь список считается одной страницей
        val paginatorDto = item.paginator ?: PaginatorDto(
            item.data.size,
            1,
            1,
            item.data.size
        )

        // Each DTO is converted by the injected TopMerchantMapper2.
        val products = topMerchantMapper.mapAll(item.data)

        // toPage combines the page metadata with the list that has already been mapped.
        return paginatorMapper.toPage(
            item = paginatorDto,
            list = products
        )
    }
}
