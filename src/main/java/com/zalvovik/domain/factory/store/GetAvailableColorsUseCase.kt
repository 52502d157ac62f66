/*
 * Lists the tags available for the given category and filter by searching SearchRepository2 with
 * the COLOR type label.
 */
package com.zalvovik.domain.factory.store

import com.zalvovik.domain.model.ColorType
import com.zalvovik.domain.model.Tag
import com.zalvovik.domain.repository.SearchRepository2
import io.reactivex.Single

class GetAvailableColorsUseCase(
    private val productsRepository: SearchRepository2
) {
    fun getAvailableColors(params: GetAvailableColorsParams): Single<List<Tag>> =
        productsRepository.searchWithFilter(params.parentCategoryId, params.filter, ColorType.COLOR.getLabel())
}
