/*
 * Holds an editable postal and contact address that PaperParcel can parcel. The no-argument
 * constructor gives a blank form, and the formatting methods build display strings from its
 * fields.
 */
package com.zalvovik.domain.model

import android.os.Parcelable
import com.zalvovik.domain.model.country.CountryItem
import org.joda.time.DateTime
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class AddressItem(
    var id: String,
    var default: Boolean,
    var country: CountryItem?,
    // Country for phone prefix
    var phoneCountry: CountryItem?,
    var region: String?,
    // Town aka locality
    var city: String?,
    // Zip aka postal index/code
    var zip: String?,
    var email: String?,
    var firstName: String,
    var lastName: String,
    var street: String?,
    var streetNo: String?,
    var apartment: String?,
    var phone: String?,
    var createdAt: DateTime?,
    var updatedAt: DateTime?,
    var company: String?
) : PaperParcelable {

    /**
     * Text fields start as empty strings, but streetNo, apartment, company, countries and dates
     * start null; the formatters drop both alike.
     */
    constructor(): this(
        id = "",
        default = false,
        country = null,
        phoneCountry = null,
        region = "",
        city = "",
        zip = "",
        email = "",
        firstName = "",
        lastName = "",
        street = "",
        streetNo = null,
        apartment = null,
        phone = "",
        createdAt = null,
        updatedAt = null,
        company = null
    )

    /**
     * Formats address to string
     */
    fun formatAddress() =
        (listOf(zip, street, streetNo, city)
            +
                (if(country?.hasAlternateAddressForm() == true) listOf(apartment) else listOf())
                )
            .filter { !it.isNullOrBlank() }
            .joinToString(", ")


    /**
     * Trim removes the joining space when a name is empty, e.g. "" and "Ng" gives "Ng".
     */
    fun getFullName() =
        (firstName + " " + lastName).trim()


    /**
     * A "+code-" prefix is added only when the phone country code and phone are both non-blank,
     * e.g. 44 and 123 gives "+44-123"; otherwise the bare phone is used, and blanks are dropped
     * before joining.
     */
    fun getContactInfo() =
       (listOf(email, phoneCountry?.phoneCode?.let { if(it.isBlank() || phone.isNullOrBlank()) phone else "+$it-$phone".trim() }?: phone ?:"")
           .filter { !it.isNullOrBlank() })
           .joinToString(", ")


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressItem> = PaperParcelAddressItem.CREATOR
    }
}
