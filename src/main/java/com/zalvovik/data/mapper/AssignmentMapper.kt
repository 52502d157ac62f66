/*
 * Converts an assignment item into a badge source chosen by its type string. Alerts become a
 * PromoBadge built from the message and block flag, and badges become a BadgeMap built from the
 * payload's item list. Three known promo types map to null, and any other type is reported to
 * Crashlytics as a non-fatal exception before also returning null.
 */
package com.zalvovik.data.mapper

import com.crashlytics.android.Crashlytics
import com.zalvovik.data.cloud.api.model.AssignmentItem
import com.zalvovik.data.badges.BadgeDictionaryMapper
import com.zalvovik.domain.model.badge.PromoBadge
import com.zalvovik.domain.model.badge.BadgeMap
import com.zalvovik.domain.model.badge.BadgeSource

class AssignmentMapper : Mapper<AssignmentItem, BadgeSource?>() {
    override fun map(item: AssignmentItem): BadgeSource? {
    return when (item.type) {
        "alert" -> toAlertAssignment(item)
        "badge" -> toBadgeAssignment(item)
        "boardpromo", "promocode", "sliderbanner" -> null
        else -> {
            // Unknown types are logged, not thrown, so mapping goes on and the caller simply gets
            // null.
            Crashlytics.logException(IllegalArgumentException("Unknown Assignment type: '${item.type}'"))
            null
        }
    }
    }

    private fun toBadgeAssignment(item: AssignmentItem): BadgeMap {
        // A payload with no items entry, or one that is not a list, yields an empty BadgeMap
        // instead of failing.
        val badges = item.payload["items"] as? List<Map<String, Any>>
        badges?.let {
        val mapper = BadgeDictionaryMapper()
        return BadgeMap(mapper.map(it))
    } ?: kotlin.run {
        return BadgeMap(emptyMap())
    }
    }

    private fun toAlertAssignment(item: AssignmentItem): PromoBadge {
        return PromoBadge(item.message, item.isBlock)
    }
}
