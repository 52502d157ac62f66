/*
 * Shows name as the Labeled title and image as the subtitle; toString returns name.
 */
package com.zalvovik.domain.model

data class NamedImage(val name: String, val image: String) :
    Labeled() {

    override val title: String
        get() = name

    override val subtitle: String
        get() = image

    override fun toString(): String =
        name
}
