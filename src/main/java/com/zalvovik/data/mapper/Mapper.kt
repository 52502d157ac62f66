package com.zalvovik.data.mapper

/**
 * T may be nullable; mapAll keeps null results, unlike NullFilteringMapper.
 */
abstract class Mapper<in F, out T> {
    /**
     * Maps every item of the collection, keeping their order.
     */
    fun mapAll(input: Collection<F>): List<T> {
        return input.map(this::map)
    }

    abstract fun map(item: F): T
}
