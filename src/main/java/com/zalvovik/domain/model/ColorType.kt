/*
 * Enumerates colour-like option kinds, each carrying a display label.
 */
package com.zalvovik.domain.model

enum class ColorType(label: String) {
    COLOR("Color");

    private val label: String

    init {
        this.label = label
    }

    fun getLabel(): String {
        return this.label
    }
}
