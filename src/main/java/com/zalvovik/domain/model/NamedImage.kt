package com.zalvovik.domain.model

data class NamedImage(override val name: String, override val image: String) :
    Labeled() {

    /**
     * The string form is the name alone; the image is left out.
     */
    override fun toString(): String =
        name
}
