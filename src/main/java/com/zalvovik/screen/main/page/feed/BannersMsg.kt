/*
 * Message carrying banner UI models, each paired with an integer.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.elm.Message
import com.zalvovik.screen.core.banner.model.BannerUiModel

class BannersMsg(val banners: List<Pair<BannerUiModel, Int>>) : Message()
