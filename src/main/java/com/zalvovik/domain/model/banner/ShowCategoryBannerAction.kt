/*
 * A banner action that opens a category; it hands the category id and the type "category" to
 * BannerAction.
 */
package com.zalvovik.domain.model.banner

class ShowCategoryBannerAction(val categoryId: String) : BannerAction(categoryId, "category") {
    override fun equals(other: Any?): Boolean {
        // Only categoryId decides equality, so two actions with the same id are equal.
        return this === other || (other is ShowCategoryBannerAction && categoryId == other.categoryId)
    }

    override fun hashCode(): Int {
        return categoryId.hashCode()
    }

    override fun toString(): String {
        return "ShowCategoryBannerAction(categoryId=$categoryId)"
    }
}
