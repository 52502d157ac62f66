/*
 * Exposes an item count and lookup of an item by index.
 */
package com.zalvovik.screen.core.positioner

interface Positioner<T> {
    val count: Int
    fun getItem(index: Int): T
}
