/*
 * Sealed root for banner UI models, holding both single banners and slider containers.
 */
package com.zalvovik.screen.core.banner.model

sealed class BannerUiModel
