/*
 * Three login kinds, ANONYMOUSE, EMAIL and SOCIAL, with no data attached.
 */
package com.zalvovik.domain.model

enum class LoginType {
    ANONYMOUSE,
    EMAIL,
    SOCIAL
}
