package com.zalvovik.domain.model.country

/** The countries the shop sells to, by the English names the country settings carry. */
enum class CountryCode {
    Austria,
    Germany,
    Netherlands,
    France
}
