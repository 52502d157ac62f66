/*
 * Enumeration of three colour constants.
 */
package com.zalvovik.domain.model.common

enum class Color2 {
    Yellow, Pink, Red
}
