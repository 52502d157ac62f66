/*
 * Image banner with no placement; its image and action start as null and can be set only inside
 * the class.
 */
package com.zalvovik.domain.model.banner

import com.zalvovik.domain.model.ImageUrlTemplateItem

class ImageBannerDraft protected constructor() : Banner(null) {
    var image: ImageUrlTemplateItem? = null
        private set
    var action: BannerAction? = null
        private set
}
