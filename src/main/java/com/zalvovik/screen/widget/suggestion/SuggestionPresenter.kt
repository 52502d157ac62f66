/*
 * Runs suggestion searches for a SuggestionsView and reports when the search text becomes blank.
 * init must come first, because results and events go to the stored view and are dropped while it
 * is null. Each search runs on the io scheduler and delivers on the main thread, and errors are
 * only logged.
 */
package com.zalvovik.screen.widget.suggestion

import timber.log.Timber

import com.zalvovik.domain.model.TextValue
import com.zalvovik.domain.usecase.SuggestionsSearch

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SuggestionPresenter(private var getSuggestionsUseCase: SuggestionsSearch) {

    val subscriptions = CompositeDisposable()
    var prevSearchText: String = ""
    var view: SuggestionsView? = null

    fun init(view: SuggestionsView) {
        this.view = view
    }

    fun processQuerySubmit(query: String) {
        view?.startSearch(query)
    }

    fun startSearch(query: String, lang: String?) {
        if (query.isBlank()) return

        // Clearing first disposes any search still running, so only the latest query can render
        // results.
        subscriptions.clear()
        getSuggestionsUseCase
                .searchSuggestions(query, lang)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<List<TextValue>> {

                    override fun onSuccess(items: List<TextValue>) {
                        view?.renderSuggestions(items)
                    }

                    override fun onSubscribe(d: Disposable) {
                        subscriptions.add(d)
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                    }
                })
    }

    fun onSearchChanges(queryText: String) {
        // Fires only on the change from non-blank to blank. For example, "ab" then "" raises the
        // event, while "" then " " does not.
        if (!prevSearchText.isBlank() && queryText.isBlank()) {
            view?.raiseSearchClearedEvent()
        }
        prevSearchText = queryText
    }

    fun dispose() {
        subscriptions.clear()
    }
}
