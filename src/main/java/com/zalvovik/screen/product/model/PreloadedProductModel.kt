/*
 * Carries a product's basic listing data as a parcelable value whose defaults allow an empty
 * instance.
 */
package com.zalvovik.screen.product.model

import android.os.Parcelable
import com.zalvovik.domain.model.LocalPriceItem
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class PreloadedProductModel(
    val id: String = "",
    val name: String = "",
    val rating: Float = 0f,
    val ratesCount: Int = 0,
    val image: String = "",
    val priceDto: LocalPriceItem? = null,
) : PaperParcelable {
    companion object {

        /**
         * Static CREATOR so Android can rebuild the model from a Parcel, delegated to the class
         * generated by PaperParcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PreloadedProductModel> = PaperParcelPreloadedProductModel.CREATOR
    }
}
