/*
 * Says whether a country pick sets the phone code or the country.
 */
package com.zalvovik.screen.address

enum class PhoneOrCountryMode {
    Phone,
    Country
}
