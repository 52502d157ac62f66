/*
 * A titled entry of special working hours, with the time as text.
 */
package com.zalvovik.domain.model

data class SpecialWorkHoursItem(
    val title: String,
    val time: String
)
