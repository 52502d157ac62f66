/*
 * Holds cached country data: phone code, optional phone and zip regex strings, zip template, and
 * address form type.
 */
package com.zalvovik.data.cache.entity

data class CountryEntity(
        var id: String = "",
        var name: String = "",
        var fips: String = "",
        var phoneCode: String = "",

        var phoneRegex: String? = null,

        var zipRegex: String? = null,
        var zipTemplate: String? = null,

        var flag: String = "",
        var addressFormType: Int = 1,
        var language: String = ""
)
