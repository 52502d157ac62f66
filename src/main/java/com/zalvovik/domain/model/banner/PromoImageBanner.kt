/*
 * Placed promotional banner with an image and an action.
 */
package com.zalvovik.domain.model.banner

import com.zalvovik.domain.model.ImageUrlTemplateItem

class PromoImageBanner(val image: ImageUrlTemplateItem, val action: BannerAction, place: BannerPlace) : Banner(place)
