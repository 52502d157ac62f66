/*
 * Badge with per-language titles and two icon sources: getLocalizedTitle picks a title by the
 * locale's language, getIcon prefers the PNG, and the type string drives three boolean checks.
 */
package com.zalvovik.domain.model

import java.util.Locale

data class BadgeModel(
    val title: String = "",
    val titleDe: String = "",
    val titleFr: String = "",
    val titleEs: String = "",
    val titleRu: String = "",
    val iconPng: String = "",
    val iconSvg: String = "",
    val type: String = "", // publicSalesCount, isFreeShipping , isAvailableOffline
    val locale: Locale = Locale.GERMAN,
    val shouldBeShown: Boolean = true
){
    /**
     * Only the language code is compared, so Locale.GERMANY matches like Locale.GERMAN; any
     * language not listed, English included, falls back to title.
     */
    fun getLocalizedTitle(): String {
        return when (locale.language) {
            Locale.GERMAN.language -> titleDe
            Locale.FRANCE.language -> titleFr
            Locale("es").language -> titleEs
            Locale("ru").language -> titleRu
            else -> title
        }
    }

    fun getIcon(): String {
        // A blank PNG value falls through to iconSvg, which may itself be empty.
        return if (iconPng.isNotBlank()) {
            iconPng
        } else {
            iconSvg
        }
    }

    fun isPublicSalesCount(): Boolean {
        return type == "publicSalesCount"
    }

    fun isFreeShipping(): Boolean {
        return type == "isFreeShipping"
    }

    fun isAvailableOffline(): Boolean {
        return type == "isAvailableOffline"
    }
}
