/*
 * Emits the recent searches and then the popular searches; if the recent searches fail, that error
 * is dropped so the popular searches still follow.
 */
package com.zalvovik.domain.search

import com.zalvovik.domain.repository.SearchRepository
import io.reactivex.Observable

class SearchHistoryLoader(private val searchRepository: SearchRepository) {

    fun getHistory(): Observable<List<String>> {
        return searchRepository.getRecentSearches()
            .toObservable()
            .onErrorResumeNext(Observable.empty())
            .concatWith(searchRepository.getPopularSearches().toObservable())
    }
}
