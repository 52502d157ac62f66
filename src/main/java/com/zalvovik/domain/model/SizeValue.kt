/*
 * A body part's measurement, kept as centimetre and inch strings.
 */
package com.zalvovik.domain.model

data class SizeValue (
    val place: BodyPart,
    val valueInCm: String,
    val valueInInch: String
)
