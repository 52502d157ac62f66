/*
 * Declares one-shot reads of recent and popular search strings.
 */
package com.zalvovik.domain.repository

import io.reactivex.Single

interface SearchRepository {

    fun getRecentSearches(): Single<List<String>>

    fun getPopularSearches(): Single<List<String>>
}
