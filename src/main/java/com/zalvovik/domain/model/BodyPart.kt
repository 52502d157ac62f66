/*
 * Lists measurable body parts, each with a private lowercase label.
 */
package com.zalvovik.domain.model

enum class BodyPart(private val label:String) {
    FOOT( "foot"),
    SLEEVE( "sleeve"),
    WAIST("waist"),
    HIP("hip"),
    NECK("neck"),
    CHEST("chest")
}
