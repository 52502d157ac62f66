/*
 * Maps one top-merchant DTO to its domain item. TopMerchantMapper applies it to each element of a
 * list.
 */
package com.zalvovik.data.mapper.sync

import com.zalvovik.data.auth.profile.ImageMapper
import com.zalvovik.data.cloud.api.model.merchant.TopMerchantDto
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.merchant.TopMerchantInfoItem

class TopMerchantMapper2(
    private val imageTemplateMapper: ImageMapper
) : Mapper<TopMerchantDto, TopMerchantInfoItem>() {

    /**
     * Id, name and rating are copied as received. Only the image goes through the injected
     * ImageMapper, which is called once for each item.
     */
    override fun map(item: TopMerchantDto): TopMerchantInfoItem =
        TopMerchantInfoItem(
            id = item.id,
            name = item.storeName,
            rating = item.rating,
            image = imageTemplateMapper.map(item.image)
        )
}
