/*
 * Parcelable price made of an integer value and a currency key.
 */
package com.zalvovik.domain.model

import android.os.Parcelable
import com.zalvovik.utils.AppUtils
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class LocalPriceItem(
    val value: Int,
    val currencyKey: String
) : PaperParcelable {

    /**
     * Converts value through AppUtils.percentToFraction instead of returning it raw.
     */
    fun getAmount() = AppUtils.percentToFraction(value)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalPriceItem> = PaperParcelLocalPriceItem.CREATOR
    }
}
