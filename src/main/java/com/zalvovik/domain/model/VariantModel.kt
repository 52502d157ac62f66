/*
 * Product variant record with hand-written equals, hashCode and toString covering all seven
 * fields. It behaves like a data class for comparison and printing but has no copy or componentN
 * functions.
 */
package com.zalvovik.domain.model

import com.zalvovik.screen.widget.sizepicker.SizeItem

class VariantModel(
    val id: String,
    val size: SizeItem?,
    val color: Labeled?,
    val price: LocalPriceItem,
    val oldPrice: LocalPriceItem?,
    val pricePoints: Int?,
    val ean: String?
) {
    /**
     * Two variants are equal only when every field matches, nullable size, color, oldPrice,
     * pricePoints and ean included.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is VariantModel &&
            id == other.id && size == other.size && color == other.color && price == other.price &&
            oldPrice == other.oldPrice && pricePoints == other.pricePoints && ean == other.ean
    }

    /**
     * A null field hashes as 0 and fields are combined by multiplying by 31, so variants that are
     * equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + (oldPrice?.hashCode() ?: 0)
        result = 31 * result + (pricePoints?.hashCode() ?: 0)
        result = 31 * result + (ean?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VariantModel(id=$id, size=$size, color=$color, price=$price, oldPrice=$oldPrice, pricePoints=$pricePoints, ean=$ean)"
    }
}
