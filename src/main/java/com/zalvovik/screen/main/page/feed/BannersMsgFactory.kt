/*
 * Wraps a list of banner UI models, each paired with its feed row number, into a BannersMsg.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.screen.core.banner.model.BannerUiModel

internal object BannersMsgFactory : (List<Pair<BannerUiModel, Int>>) -> BannersMsg {
    override fun invoke(p1: List<Pair<BannerUiModel, Int>>): BannersMsg {
        return BannersMsg(p1)
    }
}
