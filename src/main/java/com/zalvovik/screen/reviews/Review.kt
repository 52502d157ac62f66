/*
 * Holds one review's image URLs, date, rating, author name and text, and an optional title and
 * subtitle; every field has a default, and the date defaults to the moment of construction.
 */
package com.zalvovik.screen.reviews

import org.joda.time.DateTime

class Review(
        val images: List<String> = emptyList(),
        val date: DateTime = DateTime.now(),
        val rating: Double = 0.0,
        val name: String = "",
        val comment: String = "",
        val title: String? = null,
        val subtitle: String? = null) {
    companion object {
        private val DEFAULT = Review()
    }
}
