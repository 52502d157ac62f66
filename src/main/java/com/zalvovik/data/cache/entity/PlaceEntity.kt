/*
 * Immutable cached place with rating, hierarchy position and location fields.
 */
package com.zalvovik.data.cache.entity

class PlaceEntity(
    val rating: Float,
    val name: String,
    val id: String,
    val level: Int,
    val parentId: Int,
    val sortOrder: Int,
    val depth: Int,
    val country: String,
    val city: String,
    val isDefault: Boolean?,
    val isPopular: Boolean?
) {
    companion object {
        /**
         * Every number is 0, every string is empty, and both nullable flags are false rather than
         * null.
         */
        private val EMPTY: PlaceEntity = PlaceEntity(
            rating = 0.0f, name = "",
            id = "", level = 0, parentId = 0, sortOrder = 0,
            depth = 0, country = "", city = "",
            isDefault = false, isPopular = false
        )
    }
}
