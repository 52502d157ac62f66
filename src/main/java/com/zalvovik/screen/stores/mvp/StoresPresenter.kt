/*
 * Drives the offline store picker as an update/command loop. A Program built from this presenter
 * starts in onInit with a loading state and is disposed in onDestroy. update reduces each message
 * to a new state plus a command, call runs that command as a Single that yields the next message,
 * and render pushes each state to the view. User taps enter only as dispatched StoreClickedMsg,
 * ApplyClickedMsg and StoresLoadingMsg, while close goes straight to the navigator.
 */
package com.zalvovik.screen.stores.mvp

import com.zalvovik.R
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.ProductRepository
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.MviPresenter
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Init
import com.zalvovik.elm.Message as Msg
import com.zalvovik.elm.Program
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.paging.ShowMessageCommand
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.offline.store.OfflineStoreUiMapper
import com.zalvovik.screen.offline.store.OfflineStoreUiModel
import com.zalvovik.screen.offline.store.command.StoreSettingsRepository
import com.zalvovik.utils.ErrorUtils
import timber.log.Timber
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class StoresPresenter(
    view: StoresView,
    private val storeRepository: ProductRepository,
    private val navigator: Navigator,
    private val userPreferences: SessionStore,
    private val resourceManager: ResourceManager,
    private val setStoreAsDefaultUseCase: StoreSettingsRepository,
    programBuilder: ProgramBuilder
) : BasePresenter<StoresView>(view), MviPresenter<ChooseOfflineStoreState> {

    private val program: Program<ChooseOfflineStoreState> = programBuilder.build(this)

    override fun onInit() {
        super.onInit()
        program.start(initialState())
    }

    private fun initialState(): ChooseOfflineStoreState {
        return ChooseOfflineStoreState(
            isLoading = true,
            errorVisible = false,
            applyInProgress = false,
            items = emptyList()
        )
    }

    /**
     * Store actions go to handleAction. A ShowMessageCommand shows its text on the main thread and
     * answers Idle. Any other command is logged and also answers Idle rather than failing.
     */
    override fun call(cmd: Command): Single<Msg> {
        return when (cmd) {
            is StoreAction -> handleAction(cmd)
            is ShowMessageCommand ->
                Single
                    .fromCallable<Unit> { view()?.showMessage(cmd.message) }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map<Msg> { Idle }
            else -> {
                ErrorUtils.logException(IllegalArgumentException("Cmd $cmd is not supported"))
                Single.just<Msg>(Idle)
            }
        }
    }

    override fun onDestroy() {
        program.dispose()
        super.onDestroy()
    }

    /**
     * FetchStoresCmd only clears the navigator back stack on the main thread. SetStoreAsDefaultCmd
     * turns a completed save into StoreWasSetAsDefaultMsg with the same id, and any save error
     * into ErrorSettingStoreAsDefaultMsg.
     */
    private fun handleAction(action: StoreAction): Single<Msg> {
        return when (action) {
            // Maps every store to a UI model against the saved local store id. Failures are logged
            // and become ErrorFetchingStoresMsg, so this Single ends in a message instead of an
            // error.
            ReloadStoresCmd ->
                storeRepository
                    .getAll()
                    .map { stores ->
                        val selectedStoreId = userPreferences.localStoreId
                        // selectedStoreId is read once per response and shared by every store in it.
                        stores.map { OfflineStoreUiMapper.toUiModel(it, selectedStoreId, resourceManager) }
                    }
                    .map<Msg> { ReceivedStoresMsg(it) }
                    .doOnError { Timber.e(it) }
                    .onErrorReturnItem(ErrorFetchingStoresMsg)
            is FetchStoresCmd ->
                Single
                    .fromCallable { navigator.clearBackStack() }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map<Msg> { Idle }
            is SetStoreAsDefaultCmd ->
                setStoreAsDefaultUseCase
                    .saveDefaultStore(action.storeId)
                    .toSingleDefault<Msg>(StoreWasSetAsDefaultMsg(action.storeId))
                    .onErrorReturnItem(ErrorSettingStoreAsDefaultMsg)
        }
    }

    /**
     * Content is shown only when items is non-empty, so a fetch error, which empties items, also
     * hides the content.
     */
    override fun render(state: ChooseOfflineStoreState) {
        view()?.apply {
            setProgressVisible(state.isLoading)
            setNetworkErrorVisible(state.errorVisible)
            setApplyLoading(state.applyInProgress)
            setApplyEnabled(state.applyEnabled)
            setContentVisible(state.items.isNotEmpty())
            showStores(state.items)
        }
    }

    /**
     * Init marks loading and asks for a reload, and store messages go to reduceMessage. Any other
     * message is logged and leaves the state unchanged with NoCommand.
     */
    override fun update(msg: Msg, state: ChooseOfflineStoreState): Pair<ChooseOfflineStoreState, Command> {
        return when (msg) {
            is Init -> state.copy(isLoading = true) to ReloadStoresCmd

            is StoreMessage -> reduceMessage(msg, state)

            else -> {
                ErrorUtils.logException(IllegalArgumentException("Msg $msg is not supported"))
                state to NoCommand
            }
        }
    }

    private fun reduceMessage(msg: StoreMessage, state: ChooseOfflineStoreState): Pair<ChooseOfflineStoreState, Command> {
        return when (msg) {
            is ReceivedStoresMsg ->
                state.copy(isLoading = false, items = msg.stores) to NoCommand

            // A failed fetch drops any earlier items and shows the error. Only StoresLoadingMsg
            // clears errorVisible again.
            ErrorFetchingStoresMsg ->
                state.copy(isLoading = false, errorVisible = true, items = emptyList()) to NoCommand

            StoresLoadingMsg ->
                state.copy(isLoading = true, errorVisible = false) to ReloadStoresCmd

            // Picks the first checked store that is not already the default. For example, items [A
            // default, B checked] give SetStoreAsDefaultCmd(B.id) and applyInProgress = true,
            // which also keeps applyEnabled false until the result arrives. With no such store the
            // tap does nothing.
            ApplyClickedMsg -> {
                val defaultStore = state.items.firstOrNull { it.isChecked && !it.isDefault }

                if (defaultStore == null) {
                    state to NoCommand
                } else {
                    state.copy(applyInProgress = true) to SetStoreAsDefaultCmd(defaultStore.id)
                }
            }

            is StoreClickedMsg -> {
                // Single selection: only the item whose id matches the clicked store is checked,
                // and if none matches, every item ends up unchecked.
                val items = state.items.map { item ->
                    if (item.id == msg.store.id) {
                        item.copy(isChecked = true)
                    } else {
                        item.copy(isChecked = false)
                    }
                }

                state.copy(items = items) to NoCommand
            }

            is StoreWasSetAsDefaultMsg -> {
                // The saved store becomes the only default and the only checked item, so
                // applyEnabled turns false. FetchStoresCmd then clears the back stack.
                val items = state.items.map { item ->
                    if (item.id == msg.storeId) {
                        item.copy(isDefault = true, isChecked = true)
                    } else {
                        item.copy(isDefault = false, isChecked = false)
                    }
                }

                state.copy(items = items, applyInProgress = false) to FetchStoresCmd
            }

            ErrorSettingStoreAsDefaultMsg -> {
                // The error text is resolved here and shown later by call. Apply progress ends, so
                // the still-checked store can be applied again.
                val error = ShowMessageCommand(resourceManager.getString(R.string.error_something_went_wrong))
                state.copy(applyInProgress = false) to error
            }
        }
    }

    fun onStoreClicked(store: OfflineStoreUiModel) {
        program.dispatch(StoreClickedMsg(store))
    }

    /**
     * Clears the back stack directly rather than through the program, so no state change or render
     * follows.
     */
    fun close() {
        navigator.clearBackStack()
    }

    fun onRetry() {
        program.dispatch(StoresLoadingMsg)
    }

    fun onApplyClicked() {
        program.dispatch(ApplyClickedMsg)
    }
}
