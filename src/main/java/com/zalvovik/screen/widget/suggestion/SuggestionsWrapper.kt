/*
 * Turns a SearchView and a RecyclerView into a suggestions dropdown that an injected
 * SuggestionPresenter drives. init must run before anything else: it injects the presenter, sets
 * up the recycler and the search view, and subscribes to query text changes. Each change goes to
 * the presenter while expanded, a submit goes to processQuerySubmit, and text that settles goes to
 * startSearch with the keyboard language. The needSearch flag is shared by the stream and the
 * click handlers and skips the search that a setQuery made in code would start. Clicks and the
 * close button clear the list and report through SuggestionsClickListener.
 */
package com.zalvovik.screen.widget.suggestion

import android.app.SearchManager
import android.content.Context
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.zalvovik.R
import com.zalvovik.di.SuggestionsInjector
import com.zalvovik.domain.model.CategorizedTextValue
import com.zalvovik.domain.model.TextValue
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.positioner.ListPositioner
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SuggestionsWrapper(
        val searchView: SearchView,
        val recycler: RecyclerView,
        val shadow: View?,
        val listener: SuggestionsClickListener,
        activity: MainActivity,
        var isExpanded: Boolean = false
) : SuggestionsView {

    companion object {
        private const val ITEM_TYPE_SUGGESTION = 9
        private const val ITEM_TYPE_SUGGESTION_CATEGORY = 10
    }

    private val disposables = CompositeDisposable()
    /**
     * View types 9 and 10 map to the plain and category delegates, and each delegate's clicks go
     * to onSearchItemClick or onCategoryItemClick.
     */
    private var adapter = DelegateListAdapter<Any>(DelegatesManager().addDelegate(ITEM_TYPE_SUGGESTION, StringSuggestionViewTypeDelegate(::onSearchItemClick))
            .addDelegate(ITEM_TYPE_SUGGESTION_CATEGORY, SuggestionCategoryViewTypeDelegate(::onCategoryItemClick)))

    /**
     * The activity is held weakly, so if it has already been collected, the !! in init throws.
     */
    private val activityRef = WeakReference(activity)

    @Inject lateinit var presenter: SuggestionPresenter

    /**
     * When false, the next settled emission is consumed instead of searched and a submit is
     * ignored; the subscriber then turns it back to true.
     */
    private var needSearch = true

    fun init() {
        activityRef.get()?.getActivityComponent()!!.add(SuggestionsInjector.Placeholder()).inject(this)
        presenter.init(this)
        prepareRecycler()
        prepareSearchView()
        shadow?.setOnClickListener {
            listener.onShadowClicked()
        }

        // skipInitialValue drops the text already present when the subscription starts.
        val disposable = RxSearchView.queryTextChangeEvents(searchView)
                .skipInitialValue()
                .doOnNext {
                    if (isExpanded) {
                        presenter.onSearchChanges(it.queryText().toString())
                    }
                    if (it.isSubmitted && needSearch) {
                        presenter.processQuerySubmit(it.queryText().toString())
                        needSearch = false
                    }
                }
                .map { it.queryText().toString() }
                // suggestions are requested only after typing pauses for 500 ms
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Timber::e)
                .filter { recycler.visibility == View.VISIBLE }
                .subscribe({
                    if (needSearch) {
                        presenter.startSearch(it, prepareKeyboardLang())
                    } else {
                        // For example, after a suggestion click sets needSearch to false, the
                        // setQuery text settles here, is swallowed, and the flag goes back to true
                        // for the next typed query.
                        needSearch = !needSearch
                    }
                }, {})
        disposables.add(disposable)
    }

    /**
     * Takes the first two characters of the input method subtype locale, so "en_US" becomes "en";
     * gives null when there is no service or subtype.
     */
    private fun prepareKeyboardLang(): String? =
            (searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.currentInputMethodSubtype?.locale?.take(2)

    private fun prepareSearchView() {
        val searchManager = searchView.context.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activityRef.get()?.componentName))
        searchView.setIconifiedByDefault(true)

        // Clears the query without submitting it and empties the list before telling the listener.
        searchView.findViewById<ImageView>(R.id.search_close_btn).setOnClickListener {
            searchView.setQuery("", false)
            adapter.items = ListPositioner(emptyList())
            listener.onSearchCloseButtonClicked(this)
        }
    }

    /**
     * Stops the presenter's work, hides the shadow and empties the list; the recycler's own
     * visibility is left as it is.
     */
    override fun hideSearch() {
        presenter.dispose()
        shadow?.visibility = View.GONE
        adapter.items = ListPositioner(emptyList())
    }

    override fun startSearch(query: String) {
        listener.onSearchSubmitted(query)
        hideSearch()
    }

    private fun prepareRecycler() {
        val context = recycler.context
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        recycler.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    /**
     * needSearch is cleared before setQuery so the change event that setQuery causes does not
     * start a new search.
     */
    private fun onSearchItemClick(textValue: TextValue) {
        hideSearch()
        listener.onSearchSubmitted(textValue.value)
        needSearch = false
        searchView.setQuery(textValue.value, false)
    }

    private fun onCategoryItemClick(item: CategorizedTextValue) {
        hideSearch()
        listener.onCategoryChosen(item)
        needSearch = false
        searchView.setQuery("", false)
    }

    /**
     * Results that arrive while the recycler is hidden or the view is collapsed are dropped.
     */
    override fun renderSuggestions(items: List<TextValue>) {
        if (recycler.visibility == View.VISIBLE && isExpanded) {
            shadow?.visibility = View.VISIBLE
            val toAdd = items
            adapter.items = ListPositioner(toAdd)
        }
    }

    override fun raiseSearchClearedEvent() {
        listener.onSearchCleared()
    }
}
