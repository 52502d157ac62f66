/*
 * Placed banner that shows one image and triggers one action.
 */
package com.zalvovik.domain.model.banner

import com.zalvovik.domain.model.ImageUrlTemplateItem

class ImageBanner(val image: ImageUrlTemplateItem, val action: BannerAction, place: BannerPlace) : Banner(place)
