/*
 * Fetches one page, counted from 1, of items for given params.
 */
package com.zalvovik.screen.core.data

import io.reactivex.Single

interface PageLoader<T, PARAMS> {
    fun fetchPage(page: Int, params: PARAMS): Single<PagingResult<T>>
}
