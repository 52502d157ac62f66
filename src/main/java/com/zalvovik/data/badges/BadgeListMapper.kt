/*
 * Resolves badges attached to an item against the descriptor dictionary built by
 * BadgeDictionaryMapper and stamps each result with this mapper's locale. mapVisibleBadges runs
 * mapBadge on each item, drops null results, and keeps only models whose shouldBeShown is true.
 */
package com.zalvovik.data.badges

import com.zalvovik.data.cloud.api.model.Badge
import com.zalvovik.domain.model.BadgeModel
import java.util.Locale

class BadgeListMapper(private val locale: Locale) {
    fun mapVisibleBadges(items: List<Badge>, badges: Map<String, BadgeModel>): List<BadgeModel> = items
        .mapNotNull { mapBadge(it, badges) }
        .filter { it.shouldBeShown }

    fun mapBadge(item: Badge, badges: Map<String, BadgeModel>): BadgeModel? {
        val descriptor = badges[item.type]
        return if (descriptor != null) {
            // Only a public-sales-count descriptor with a Double payload gets formatted titles.
            // toInt truncates, but the positivity check uses the unrounded Double, so 12.7 formats
            // as 12 and 0.5 passes the check yet formats as 0.
            if (descriptor.isPublicSalesCount() && item.payload is Double) {
                val payload = item.payload.toInt()
                if (item.payload > 0) {
                    // the titles are format strings taking the sales count
                    descriptor.copy(
                        title = String.format(descriptor.title, payload),
                        titleDe = String.format(descriptor.titleDe, payload),
                        titleFr = String.format(descriptor.titleFr, payload),
                        titleEs = String.format(descriptor.titleEs, payload),
                        titleRu = String.format(descriptor.titleRu, payload),
                        locale = locale
                    )
                } else {
                    // A zero or negative count gives null, which mapVisibleBadges drops.
                    null
                }
            } else {
                descriptor.copy(locale = locale)
            }
        } else {
            // An unknown type gives a default BadgeModel rather than null, so mapVisibleBadges
            // keeps it or drops it according to that model's shouldBeShown.
            BadgeModel()
        }
    }
}
