/*
 * Wraps a banner list's children in a slider model, with each child mapped one by one by
 * ElementaryBannerMapper.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.banner.BannerGroup
import com.zalvovik.domain.model.banner.BannerList
import com.zalvovik.domain.model.banner.SliderBannerList

class ContainerBannerMapper(
    private val elementaryBannerMapper: ElementaryBannerMapper,
) {

    fun map(banner: BannerList): BannerUiModel {
        // Both branches map each child with the same mapper and keep the original order. Only the
        // container differs: a SliderBannerList gives a plain slider, and a BannerGroup gives a
        // timer slider. Because there is no else branch, every BannerList subtype must appear
        // here.
        return when (banner) {
            is SliderBannerList -> {
                SliderBannerUiModel(
                    banners = banner.banners
                        .map { elementaryBannerMapper.map(it) },
                )
            }
            is BannerGroup -> {
                TimerSliderBannerUiModel(
                    banners = banner.banners
                        .map { elementaryBannerMapper.map(it) },
                )
            }
        }
    }
}
