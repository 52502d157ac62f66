/*
 * Wraps an already mapped item list into a Paginator, copying total count, total pages, current
 * page and step unchanged from the DTO.
 */
package com.zalvovik.data.mapper

import com.zalvovik.data.cloud.api.model.PaginatorDto
import com.zalvovik.domain.model.Paginator

class PaginatorMapper {

    fun <T> toPage(item: PaginatorDto, list: List<T>): Paginator<T> =
        Paginator(
            items = list,
            totalCount = item.totalCount,
            totalPages = item.totalPages,
            currentPage = item.currentPage,
            step = item.step
        )
}
