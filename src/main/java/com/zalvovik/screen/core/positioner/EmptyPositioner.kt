/*
 * A Positioner with no items; every getItem call throws IllegalArgumentException.
 */
package com.zalvovik.screen.core.positioner

class EmptyPositioner<T> : Positioner<T> {
    override val count: Int = 0

    override fun getItem(index: Int): T {
        throw IllegalArgumentException("Positioner is empty")
    }
}
