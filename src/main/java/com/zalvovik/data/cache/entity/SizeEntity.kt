/*
 * Holds one size row: a target, a size code and optional cm and inch values for six measures.
 */
package com.zalvovik.data.cache.entity

/**
 * id is var, so it can be set after construction.
 */
data class SizeEntity(
    var id: Long,
    val target: String,
    val sizeCode: String,
    val chestCm: String?,
    val chestInch: String?,
    val waistCm: String?,
    val waistInch: String?,
    val neckCm: String?,
    val neckInch: String?,
    val sleeveCm: String?,
    val sleeveInch: String?,
    val hipCm: String?,
    val hipInch: String?,
    val footCm: String?,
    val footInch: String?
)
