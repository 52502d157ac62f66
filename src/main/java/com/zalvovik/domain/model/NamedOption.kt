package com.zalvovik.domain.model

class NamedOption(val id: Int, private val name: String, private val description: String?) : Labeled() {

    override fun getTitle(): String =
        name

    override fun getSubtitle(): String? =
        description

    override fun toString(): String =
        getTitle()

    /**
     * Equality compares id, title and subtitle; hashCode combines the same three, so equal options
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is NamedOption) {
            return id == other.id && getTitle() == other.getTitle() && getSubtitle() == other.getSubtitle()
        } else {
            return false
        }
    }


    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + getTitle().hashCode()
        // A null subtitle contributes 0 to the hash.
        result = 31 * result + (getSubtitle()?.hashCode() ?: 0)
        return result
    }
}
