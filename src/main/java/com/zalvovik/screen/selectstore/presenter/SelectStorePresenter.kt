/*
 * Drives a store-picker screen. It loads the store list from the repository and tracks which store
 * is highlighted. On confirmation it saves that store, reports its id through onStoreSelected and
 * clears the back stack. All screen data lives in one immutable SelectStoreState that is only
 * replaced through updateState, which also pushes it to the view. Repository streams are
 * subscribed on the io scheduler where set, and every result is handled on the Android main thread
 * before state is touched. Each subscription is passed to bind.
 */
package com.zalvovik.screen.selectstore.presenter

import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.domain.repository.ProductRepository
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * [BasePresenter] for presenting store list.
 */
class SelectStorePresenter(view: SelectStoreView,
                           private val onStoreSelected: (storeId: String) -> Unit,
                           private val onSelectionCancelled: () -> Unit,
                           private val storeRepository: ProductRepository,
                           private val navigator: Navigator,
                           private val resourceManager: ResourceManager,
                           private val analytics: AnalyticsTracker
) : BasePresenter<SelectStoreView>(view) {

    /**
     * Starts with nothing loaded, nothing highlighted and no error; real values arrive from
     * loadStores and observeSelectedStore.
     */
    private var state = SelectStoreState(
        isLoadingStores = false,
        isAfterLoadingStoresError = false,
        isSelectingStore = false,
        isAfterSelectingStoreError = false,
        stores = listOf(),
        defaultStoreId = null
    )

    override fun onInit() {
        super.onInit()

        // The current-store subscription starts before loading, and loadStores only copies state
        // without touching defaultStoreId, so a highlighted store survives the list arriving.
        observeSelectedStore()
        loadStores()

        analytics.trackSelectStoreScreen()
    }

    fun observeSelectedStore() {
        // Each store the repository reports as current becomes the highlighted one; errors from
        // this stream go to ErrorIgnoringConsumer and leave the highlight unchanged.
        bind(storeRepository.getCurrent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { selectStore(storeId = it.id) }, ErrorIgnoringConsumer))
    }

    override fun onResume() {
        super.onResume()
        // render draws nothing while no view is attached, so the kept state is redrawn whenever
        // the screen resumes.
        render(state)
    }

    private fun render(state: SelectStoreState) {
        // When view() is null nothing is drawn, but the state passed in is still the one stored by
        // updateState.
        view()?.run {
            showLoading(state.showLoadingStores)
            showError(state.showLoadingStoresError)
            showStoreListVisible(state.showStoreList)
            setButtonLoading(state.isSelectingStore)
            showStores(state.stores, defaultStoreId = state.defaultStoreId)
        }
    }

    fun selectStore(storeId: String) {
        updateState(state.copy(defaultStoreId = storeId))
    }

    fun confirmSelection() {
        // Does nothing unless a store is highlighted and that id is also in the loaded list; a
        // current store id missing from the list is never saved.
        val selectedStoreId = state.defaultStoreId ?: return
        val store = state.stores.firstOrNull { it.id == selectedStoreId } ?: return
        saveSelectedStore(store = store)
    }

    /**
     * Tells the caller the choice was abandoned, then clears the back stack; dismiss does exactly
     * the same for a tap on the sheet's shadow.
     */
    fun cancel() {
        onSelectionCancelled.invoke()
        navigator.clearBackStack()
    }

    fun dismiss() {
        onSelectionCancelled.invoke()
        navigator.clearBackStack()
    }

    fun retry() {
        loadStores()
    }

    /**
     * Sets loading and clears an earlier load error, so the error view gives way to the spinner;
     * used at start and by retry.
     */
    private fun loadStores() {
        updateState(state.copy(
            isLoadingStores = true,
            isAfterLoadingStoresError = false
        ))

        // Each list emitted replaces stores and keeps defaultStoreId; a failure stops loading and
        // sets the error flag, which hides the list.
        bind(storeRepository
            .observeAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { stores ->
                    updateState(state.copy(
                        isLoadingStores = false,
                        isAfterLoadingStoresError = false,
                        stores = stores
                    ))
                },
                {
                    updateState(state.copy(
                        isLoadingStores = false,
                        isAfterLoadingStoresError = true
                    ))
                }
            )
        )
    }

    private fun saveSelectedStore(store: StoreItem) {
        // Ignores confirmations while a save is still in flight, so repeated taps cannot start a
        // second add.
        if (state.isSelectingStore) return
        updateState(state.copy(
            isSelectingStore = true,
            isAfterSelectingStoreError = false
        ))
        bind(storeRepository
            .add(store)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // On success the saved store becomes the highlighted one, then the caller
                    // receives its id and the screen leaves through clearBackStack.
                    updateState(state.copy(
                        isSelectingStore = false,
                        isAfterSelectingStoreError = false,
                        defaultStoreId = store.id
                    ))
                    onStoreSelected.invoke(store.id)
                    navigator.clearBackStack()
                },
                {
                    // A failed save keeps the screen open with the button usable again and shows a
                    // generic error message.
                    updateState(state.copy(
                        isSelectingStore = false,
                        isAfterSelectingStoreError = true
                    ))
                    view()?.run { showMessage(resourceManager.getString(R.string.error_something_went_wrong)) }
                }
            )
        )
    }

    /**
     * The only place state is replaced; rendering right after keeps the view in step with every
     * change.
     */
    private fun updateState(newState: SelectStoreState) {
        this.state = newState
        render(newState)
    }

    companion object {
        /**
         * Errors from the current-store stream are dropped here without any change to state.
         */
        private object ErrorIgnoringConsumer : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                // ignore error
            }
        }
    }
}
