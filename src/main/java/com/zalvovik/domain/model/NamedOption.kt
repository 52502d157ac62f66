/*
 * A ColorItem option built from an id, a name and an optional description, which it exposes as
 * title and subtitle. Equality and hashing use all three, so options with the same id but
 * different text are not equal.
 */
package com.zalvovik.domain.model

class NamedOption(val id: Int, private val name: String, private val description: String?) : ColorItem() {

    override val title: String
        get() = name

    override val subtitle: String?
        get() = description

    override fun toString(): String =
        title

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is NamedOption) {
            return id == other.id && title == other.title && subtitle == other.subtitle
        } else {
            return false
        }
    }


    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }
}
