/*
 * Declares lookups of plain, plural and formatted strings by resource id, plus the display width
 * as an Int.
 */
package com.zalvovik.screen.core

interface ResourceManager {
    fun getString(resId: Int): String
    fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?): String
    fun getFormattedString(resId: Int, vararg formatArgs: Any?): String
    fun getDisplayWidth(): Int
}
