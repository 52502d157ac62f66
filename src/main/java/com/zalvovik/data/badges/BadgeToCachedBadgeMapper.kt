/*
 * Converts a BadgeModel into a BadgeEntity for the cache, copying each field one to one except the
 * locale. Only the locale's language code is stored, so country and variant parts are lost;
 * CachedBadgeToBadgeMapper performs the reverse.
 */
package com.zalvovik.data.badges

import com.zalvovik.data.cache.entity.BadgeEntity
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.BadgeModel

class BadgeToCachedBadgeMapper : Mapper<BadgeModel, BadgeEntity>() {
    override fun map(item: BadgeModel): BadgeEntity = BadgeEntity(
        type = item.type,
        title = item.title,
        titleDe = item.titleDe,
        titleFr = item.titleFr,
        titleEs = item.titleEs,
        titleRu = item.titleRu,
        iconPng = item.iconPng,
        iconSvg = item.iconSvg,
        locale = item.locale.language,
        shouldBeShown = item.shouldBeShown
    )
}
