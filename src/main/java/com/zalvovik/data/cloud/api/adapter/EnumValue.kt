/*
 * Gives an enum constant the string used for it in JSON.
 */
package com.zalvovik.data.cloud.api.adapter

interface EnumValue {
    val value: String
}
