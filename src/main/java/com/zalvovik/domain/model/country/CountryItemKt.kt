/*
 * Tests for Germany by an exact, case-sensitive match on the English name, not on id.
 */
package com.zalvovik.domain.model.country

fun CountryItem.isGermany() =
    name == "Germany"
