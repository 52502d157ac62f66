/*
 * Names the three text fields that field errors and field values are addressed to.
 */
package com.zalvovik.screen.reviews.add

enum class ReviewField {
    FIRST_NAME, LAST_NAME, REVIEW_TEXT
}
