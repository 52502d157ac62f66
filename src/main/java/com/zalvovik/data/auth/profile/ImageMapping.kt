/*
 * Extension-function form of the same image mapping, copying id, template and origin directly.
 */
package com.zalvovik.data.auth.profile

import com.zalvovik.data.cloud.api.model.ImageUrlTemplateDto
import com.zalvovik.domain.model.ImageUrlTemplateItem

internal fun ImageUrlTemplateDto.toImage() = ImageUrlTemplateItem(
    imageId = id,
    urlTemplate = urlTemplate,
    urlOrigin = urlOrigin
)
