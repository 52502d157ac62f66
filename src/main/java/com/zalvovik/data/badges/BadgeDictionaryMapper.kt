/*
 * Turns a list of loosely typed badge dictionaries into a lookup table of BadgeModel keyed by
 * badge type. map drops entries whose type is missing, not a String or empty, passes each
 * remaining entry to parseBadge, and puts the results into a HashMap, skipping any null result.
 * Nested title and icon maps are read by the language and format keys in the companion object, and
 * missing or non-String values become empty strings.
 */
package com.zalvovik.data.badges

import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.BadgeModel

class BadgeDictionaryMapper() : Mapper<List<Map<String, Any?>>, Map<String, BadgeModel>>() {
    /**
     * If two entries share a type, the later one overwrites the earlier, so the last one wins; an
     * empty input list gives an empty map.
     */
    override fun map(item: List<Map<String, Any?>>): Map<String, BadgeModel> =
        hashMapOf<String, BadgeModel>().also { map ->
            item
                // entries without a non-empty type are skipped
                .filter {
                    val type = it[KEY_TYPE]
                    (type as? String)?.isNotEmpty() == true
                }
                .mapNotNull {
                    parseBadge(it)
                }
                .forEach {
                    map[it.type] = it
                }
        }

    private fun parseBadge(badgeMap: Map<String, Any?>): BadgeModel? {
        try {
            // The empty-string fallback is not reached from map, which has already dropped entries
            // without a non-empty String type.
            val type = badgeMap[KEY_TYPE] as? String ?: ""
            val titleMap = badgeMap[KEY_TITLE] as? Map<String, Any?>
            // The destructuring depends on the listOf order matching the declaration order en, de,
            // fr, es, ru; for example, a title map holding only en "Top" gives title "Top" and
            // four empty translations.
            val (title: String, titleDe: String, titleFr: String, titleEs: String, titleRu: String) = if (titleMap != null) {
                listOf(
                    titleMap[KEY_TITLE_EN] as? String ?: "",
                    titleMap[KEY_TITLE_DE] as? String ?: "",
                    titleMap[KEY_TITLE_FR] as? String ?: "",
                    titleMap[KEY_TITLE_ES] as? String ?: "",
                    titleMap[KEY_TITLE_RU] as? String ?: ""
                )
            } else {
                // A missing or non-map title still yields a badge, with an empty title in every
                // language.
                listOf("", "", "", "", "")
            }

            val iconsMap = badgeMap[KEY_ICONS] as? Map<String, Any?>
            // Icons follow the same pattern, with png first and svg second; a missing icons map
            // gives two empty strings.
            val (iconPng: String, iconSvg: String) = if (iconsMap != null) {
                listOf(iconsMap[KEY_ICON_PNG] as? String ?: "", iconsMap[KEY_ICON_SVG] as? String ?: "")
            } else {
                listOf("", "")
            }
            return BadgeModel(
                title = title, titleDe = titleDe, titleFr = titleFr, titleEs = titleEs, titleRu = titleRu,
                iconPng = iconPng, iconSvg = iconSvg, type = type
            )
        } catch (e: ClassCastException) {
            return null
        }
    }

    private companion object {
        const val KEY_TYPE = "type"
        const val KEY_TITLE = "title"
        const val KEY_TITLE_EN = "en"
        const val KEY_TITLE_DE = "de"
        const val KEY_TITLE_FR = "fr"
        const val KEY_TITLE_ES = "es"
        const val KEY_TITLE_RU = "ru"
        const val KEY_ICONS = "icons"
        const val KEY_ICON_PNG = "png"
        const val KEY_ICON_SVG = "svg"
    }
}
