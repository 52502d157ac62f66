/*
 * Parcelable country data, parcelled through a PaperParcel-generated creator. It also holds
 * country-specific phone and zip formats, the address form type and the language used for price
 * formatting.
 */
package com.zalvovik.domain.model.country

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class CountryItem(
    var id: String,
    var name: String,
    var fips: String?,
    var phoneCode: String?,
    var zipRegex: String?,
    var zipTemplate: String?,
    var phoneRegex: String?,
    var flag: String?,
    var addressFormType: Int,
    var language: String
) : PaperParcelable {

    /**
     * The no-arg form sets empty strings, a null flag and the standard address form type, 1.
     */
    constructor() : this("", "", "", "", "", "", "", null, ADDRESS_FORM_TYPE_STANDARD, "")

    /**
     * True only when addressFormType is 7; the standard value 1 and any other value give false.
     */
    fun hasAlternateAddressForm(): Boolean = addressFormType == ADDRESS_FORM_TYPE_ALTERNATE

    /** The language code prices are formatted in for this country. */
    fun getPriceLocale(): String = language

    companion object {
        /**
         * Delegates to the generated PaperParcelCountryItem creator.
         */
        @JvmField val CREATOR: Parcelable.Creator<CountryItem> = PaperParcelCountryItem.CREATOR

        const val ADDRESS_FORM_TYPE_ALTERNATE = 7
        private const val ADDRESS_FORM_TYPE_STANDARD = 1
    }
}
