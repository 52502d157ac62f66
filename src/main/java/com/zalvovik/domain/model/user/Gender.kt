package com.zalvovik.domain.model.user

/** The shopper's gender, which personalises the feed; UNKNOWN when it was not chosen. */
enum class Gender {
    MALE, FEMALE, UNKNOWN;

    fun isValid(): Boolean = this != UNKNOWN
}
