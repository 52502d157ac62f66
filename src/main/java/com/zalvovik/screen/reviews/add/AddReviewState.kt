/*
 * Immutable snapshot of the review form: rating, text, chosen tags, a nullable anonymity choice,
 * photo strings and both name fields.
 */
package com.zalvovik.screen.reviews.add

import com.zalvovik.screen.reviews.add.tags.ReviewTag

data class AddReviewState(
    val rating: Int,
    val reviewText: String,
    val selectedTags: Set<ReviewTag>,
    val userWantsToRemainAnonymous: Boolean?,
    val photos: Set<String>,
    val firstName: String,
    val lastName: String
)
