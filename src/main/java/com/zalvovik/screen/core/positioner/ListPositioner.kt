/*
 * A Positioner backed by a list, with count read from its size on each access.
 */
package com.zalvovik.screen.core.positioner

class ListPositioner<T>(private val items: List<T>) : Positioner<T> {
    override val count: Int
        get() = items.size

    override fun getItem(index: Int): T = items[index]
}
