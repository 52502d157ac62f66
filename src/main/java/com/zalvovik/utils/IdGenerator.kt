/*
 * Gives each distinct string a stable id, counting up from 1.
 */
package com.zalvovik.utils

class IdGenerator {
    private var counter = 0L
    private val ids = mutableMapOf<String, Long>()

    fun idFor(value: String): Long =
        ids.getOrPut(value) { ++counter }
}
