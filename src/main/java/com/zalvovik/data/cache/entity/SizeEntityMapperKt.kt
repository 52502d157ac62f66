/*
 * Turns a SizeEntity into a ChartSizeItem that keeps only the measures with both units.
 */
package com.zalvovik.data.cache.entity

import com.zalvovik.domain.model.BodyPart
import com.zalvovik.domain.model.ChartSizeItem
import com.zalvovik.domain.model.SizeValue

/**
 * Values keep this fixed order: foot, hip, waist, neck, sleeve, chest, with unpaired ones dropped.
 * For example, chest 96/38 plus waistCm 80 with no waistInch gives a single CHEST value.
 */
fun SizeEntity.toSizeChart(): ChartSizeItem {
    return ChartSizeItem(
        target,
        sizeCode,
        listOf(
            toMeasure(BodyPart.FOOT, footCm, footInch),
            toMeasure(BodyPart.HIP, hipCm, hipInch),
            toMeasure(BodyPart.WAIST, waistCm, waistInch),
            toMeasure(BodyPart.NECK, neckCm, neckInch),
            toMeasure(BodyPart.SLEEVE, sleeveCm, sleeveInch),
            toMeasure(BodyPart.CHEST, chestCm, chestInch)
        ).filterNotNull()
    )
}

// A measure is only kept when both the cm and the inch value are present.
private fun toMeasure(place: BodyPart, valueInCm: String?, valueInInch: String?) =
    if (valueInCm == null || valueInInch == null) null else SizeValue(
        place,
        valueInCm,
        valueInInch
    )
