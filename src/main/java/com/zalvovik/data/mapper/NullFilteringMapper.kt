package com.zalvovik.data.mapper

/**
 * Base class for mappers whose conversion may fail for some inputs.
 *
 * Use this class to declare a converter that returns non-null values, but not all the inputs will be eligible for
 * conversion.
 */
abstract class NullFilteringMapper<InputType, out OutputType : Any> {

    /**
     * Maps a list of items, some of which may fail to convert.
     *
     * @param input a list of items to convert. This list may contain invalid items.
     * @return a list of converted items. This list will have less
     *          items than the original list if one or more original items couldn't be converted.
     */
    fun mapNotNull(input: Collection<InputType>): List<OutputType> {
        // Output keeps input order; failed items are dropped rather than replaced, so indexes may
        // shift.
        return input.mapNotNull { mapSafely(it) }
    }

    /**
     * Maps an item without exceptions.
     *
     * @param input an item to convert.
     * @return converted item, or null if a conversion failed.
     */
    fun mapSafely(input: InputType): OutputType? {
        // Every Throwable, Errors included, is caught, so any failure inside map yields null
        // instead of propagating.
        return try {
            map(input)
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * Maps an item, possibly with an exception.
     *
     * @param input an item to convert.
     * @return converted item
     * @throws any exception that happened during the conversion.
     */
    protected abstract fun map(input: InputType): OutputType
}
