/*
 * Names each address form field so that edits, errors and focus can target it.
 */
package com.zalvovik.screen.address

/**
 * UNKNOWN is a fallback for a field that matches no other entry.
 */
enum class AddressFieldType {
    FIRST_NAME,
    LAST_NAME,
    PHONE_CODE,
    PHONE,
    EMAIL,
    STREET,
    APARTMENT,
    STREETNO,
    COMPANY,
    COUNTRY,
    REGION,
    CITY,
    POSTCODE,
    UNKNOWN
}
