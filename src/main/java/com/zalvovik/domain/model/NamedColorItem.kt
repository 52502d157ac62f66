/*
 * Labeled color entry whose title and toString both return its name. Equality and hashing use name
 * and subtitle together, so entries with the same name but different subtitles count as different.
 */
package com.zalvovik.domain.model

class NamedColorItem(val name: String, override val subtitle: String?) : Labeled() {

    override val title: String
        get() = name

    override fun toString(): String {
        return name
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is NamedColorItem && name == other.name && subtitle == other.subtitle)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }
}
