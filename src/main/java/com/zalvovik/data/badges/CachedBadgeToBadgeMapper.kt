/*
 * Rebuilds a BadgeModel from a cached BadgeEntity, the reverse of BadgeToCachedBadgeMapper. The
 * stored language code becomes a Locale again through Locale(String), so a model cached with de_DE
 * comes back as plain de.
 */
package com.zalvovik.data.badges

import com.zalvovik.data.cache.entity.BadgeEntity
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.BadgeModel
import java.util.Locale

class CachedBadgeToBadgeMapper : Mapper<BadgeEntity, BadgeModel>() {
    override fun map(item: BadgeEntity): BadgeModel = BadgeModel(
        title = item.title,
        titleDe = item.titleDe,
        titleFr = item.titleFr,
        titleEs = item.titleEs,
        titleRu = item.titleRu,
        iconPng = item.iconPng,
        iconSvg = item.iconSvg,
        type = item.type,
        locale = Locale(item.locale),
        shouldBeShown = item.shouldBeShown
    )
}
