/*
 * Gson-mapped country record with phone and postal-code patterns, a flag image and an address form
 * type, whose property postalCodeTemplate reads the JSON key postalCodeExample.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class CountryDto(
    @SerializedName("id")
    var id: String,

    @SerializedName("name")
    var name: String?,

    @SerializedName("fips")
    var fips: String?,

    @SerializedName("phoneCode")
    var phoneCode: String?,

    @SerializedName("postalCodeRegExp")
    var postalCodeRegExp: String?,

    @SerializedName("postalCodeExample")
    var postalCodeTemplate: String?,

    @SerializedName("phoneNumberRegExp")
    var phoneNumberRegExp: String?,

    @SerializedName("flag")
    var flag: ImageUrlTemplateDto?,

    @SerializedName("addressFormType")
    var addressFormType: Int,

    @SerializedName("language")
    var language: String
) {
    /**
     * The no-argument constructor sets every string to empty, flag to null and addressFormType to
     * 1.
     */
    constructor() : this("", "", "", "", "", "", "", null, 1, "")
}
