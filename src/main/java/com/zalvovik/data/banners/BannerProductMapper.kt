/*
 * Converts a banner product DTO from the API into a BannerProductItem, passing the image through
 * the injected ImageMapper and prices through toItem. The local price is always converted. The
 * pre-discount and local shipping prices are converted only when present and stay null otherwise,
 * and bucketId is null when the DTO has no meta.
 */
package com.zalvovik.data.banners

import com.zalvovik.data.cloud.api.model.BannerProductDto
import com.zalvovik.data.cloud.api.model.toItem
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.data.auth.profile.ImageMapper
import com.zalvovik.domain.model.banner.BannerProductItem

class BannerProductMapper(private val imageMapper: ImageMapper) : Mapper<BannerProductDto, BannerProductItem>() {
    override fun map(item: BannerProductDto): BannerProductItem =
        BannerProductItem(
            id = item.id,
            image = imageMapper.map(item.image),
            priceLocal = item.priceLocal.toItem(),
            withoutDiscountPrice = item.withoutDiscountPrice?.toItem(),
            discount = item.discount,
            title = item.title,
            localShippingPrice = item.localShippingPrice?.toItem(),
            bucketId = item.meta?.bucketId
        )
}
