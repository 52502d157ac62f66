/*
 * Maps a network image template record into the domain image item through the shared Mapper base,
 * copying id, URL template and origin unchanged.
 */
package com.zalvovik.data.auth.profile

import com.zalvovik.data.cloud.api.model.ImageUrlTemplateDto
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.ImageUrlTemplateItem

class ImageMapper : Mapper<ImageUrlTemplateDto, ImageUrlTemplateItem>() {
    override fun map(item: ImageUrlTemplateDto): ImageUrlTemplateItem {
        return ImageUrlTemplateItem(
            imageId = item.id,
            urlTemplate = item.urlTemplate,
            urlOrigin = item.urlOrigin
        )
    }
}
