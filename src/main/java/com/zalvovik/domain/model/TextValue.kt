/*
 * Sealed text holder; SimpleTextValue and CategorizedTextValue extend it, so a when over it can be
 * exhaustive.
 */
package com.zalvovik.domain.model

sealed class TextValue(val value: String)
