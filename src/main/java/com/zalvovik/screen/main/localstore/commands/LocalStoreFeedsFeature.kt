/*
 * Runs the local-store feed screen as an update/call loop: update turns each message into a new
 * state and one command, and call runs that command and usually returns the next message. Startup
 * loads the saved store by id or, with no id, the full store list, and either path ends in a
 * paging start. A store request either opens the store screen when a store id is set, or goes
 * through the permission prompt, first location, nearest-store lookup and a confirmation dialog.
 * Confirming saves the store as default and feeds back a StoreLoadedMsg. A denied permission, no
 * nearest store or a reset sends the user home.
 */
package com.zalvovik.screen.main.localstore.commands

import android.Manifest
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.domain.repository.MapRepository
import com.zalvovik.domain.repository.OfflineStoreRepository
import com.zalvovik.domain.repository.ProductRepository
import com.zalvovik.domain.repository.impl.GeoImpressionSource
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.usecase.NearestStoreFinder
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Init
import com.zalvovik.elm.Message
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.paging.Handler2
import com.zalvovik.screen.core.data.PagingStartMsg
import com.zalvovik.screen.offline.store.GeoCoordinate
import com.zalvovik.screen.offline.store.command.StoreSettingsRepository
import com.zalvovik.screen.offline.store.dialog.MyStoreConfirmationController
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.screen.profile.scanner.messages.LocationMsg
import com.zalvovik.screen.profile.scanner.messages.PermissionsResultMsg
import com.zalvovik.utils.hasText
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

class LocalStoreFeedsFeature(
    private val userPreferences: SessionStore,
    private val navigator: Navigator,
    private val storeRepository: ProductRepository,
    private val permissionsRepository: MapRepository,
    private val locationRepository: OfflineStoreRepository,
    private val defineNearestStoreUseCase: NearestStoreFinder,
    private val setStoreAsDefaultUseCase: StoreSettingsRepository
): Handler2<LocalStoreFeedsState> {

    // Handed to the store confirmation dialog; the dialog is not shown while it is null
    var confirmationListener: MyStoreConfirmationController.Listener? = null

    private val msgTypes = listOf(
        Init::class,
        RequestStoresMsg::class,
        StoresLoadedMsg::class,
        StoreLoadedMsg::class,
        StoreIdChangedMsg::class,
        PermissionsResultMsg::class,
        LocationMsg::class,
        ShowNearestStoreMsg::class,
        StoresEmptyMsg::class,
        StoreConfirmedMsg::class,
        ResetStoreMsg::class
    )

    private val cmdTypes = listOf(
        RefreshStoresCmd::class,
        DismissStoresCmd::class,
        StartPagingCmd::class,
        LoadStoresCmd::class,
        RequestLocationPermissionCmd::class,
        ClearStoresCmd::class,
        CheckNearestStoresCmd::class,
        ShowNearestStoreCmd::class,
        SetDefaultStoreCmd::class
    )

    /**
     * Matching compares exact runtime classes, so a subclass of a listed message or command is not
     * handled here.
     */
    override fun handleEffect(msg: Message) = msgTypes.contains(msg::class)
    override fun handleCommand(cmd: Command) = cmdTypes.contains(cmd::class)

    /**
     * This is a getter, so each read builds a fresh state and re-reads the saved store id; the
     * title stays empty until a StoreLoadedMsg fills it.
     */
    val initialState get() = LocalStoreFeedsState(
        storeId = userPreferences.getLocalStoreId(),
        stores = emptyList(),
        storeButtonTitle = "",
        hasGeoPermission = false,
        userLocation = null
    )

    override fun update(msg: Message, state: LocalStoreFeedsState): Pair<LocalStoreFeedsState, Command> =
        when(msg) {
            is Init -> state to LoadStoresCmd
            is RequestStoresMsg -> state to when {
                // A set store id takes precedence: with an id, the store screen opens even when
                // geo permission is missing.
                state.storeId.hasText() -> RefreshStoresCmd
                // If permission was already granted, the prompt is skipped and the flow goes
                // straight to reading the first location.
                !state.hasGeoPermission -> RequestLocationPermissionCmd
                else -> ClearStoresCmd
            }
            is StoresLoadedMsg ->
                state.copy(stores = msg.stores) to StartPagingCmd
            is StoreLoadedMsg ->
                state.copy(
                    storeId = msg.storeId,
                    storeButtonTitle = msg.storeName
                ) to StartPagingCmd
            is StoreIdChangedMsg ->
                state.copy(storeId = null, storeButtonTitle = "") to LoadStoresCmd
            is PermissionsResultMsg ->
                if (msg.permission.granted) {
                    // Recording the grant means the next RequestStoresMsg without a store id skips
                    // the prompt.
                    state.copy(hasGeoPermission = true) to ClearStoresCmd
                } else {
                    // State is left unchanged, so hasGeoPermission stays false and a later request
                    // prompts again.
                    state to DismissStoresCmd
                }
            is LocationMsg ->
                state.copy(userLocation = msg.location) to CheckNearestStoresCmd(msg.location)
            is ShowNearestStoreMsg ->
                state to ShowNearestStoreCmd(msg.nearestStore)
            is StoresEmptyMsg -> state to DismissStoresCmd
            is StoreConfirmedMsg -> state to SetDefaultStoreCmd(msg.confirmedStore)
            is ResetStoreMsg -> state to DismissStoresCmd

            else -> state to NoCommand
        }

    /**
     * Navigation commands run on the main thread through subscribeOn and emit Idle. LoadStoresCmd
     * reads the store id from preferences, not from state, so after StoreIdChangedMsg clears
     * state.storeId it still uses whatever preferences hold.
     */
    override fun call(cmd: Command): Single<Message> = when(cmd) {
        is RefreshStoresCmd ->
            Single.fromCallable { navigator.goToStores() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .map { Idle }
        is DismissStoresCmd ->
            Single.fromCallable { navigator.goToHome() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .map { Idle }
        is StartPagingCmd ->
            Single.just(PagingStartMsg())
        is LoadStoresCmd ->
            userPreferences.getLocalStoreId()?.let { storeId ->
                storeRepository.getById(storeId).map(SelectedStoreMapper)
            } ?: storeRepository.getAll().map(StoresLoadedMapper)
        is RequestLocationPermissionCmd -> {
            // Only coarse location is requested, and only the first emission of the permission
            // stream is used; an empty stream becomes an error through firstOrError.
            permissionsRepository.requestPermissions(
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                GeoImpressionSource.toSourceName(ProductSource.ChangeMyStore.title)
            ).firstOrError().map { PermissionsResultMsg(it) }
        }
        is ClearStoresCmd ->
            locationRepository.observeStores().firstOrError().map(LocationMapper)
        is CheckNearestStoresCmd ->
            defineNearestStoreUseCase.findNearestStore(cmd.userLocation).map(NearestStoreMapper)
        is ShowNearestStoreCmd ->
            Single.fromCallable {
                // Reading the field once means the null check and the dialog call see the same
                // listener; with no listener the dialog is skipped, but Idle is still emitted.
                val listener = confirmationListener
                if (listener != null) {
                    navigator.showStoreConfirmation(cmd.nearestStore, listener)
                }
            }
                .subscribeOn(AndroidSchedulers.mainThread())
                .map { Idle }
        is SetDefaultStoreCmd ->
            setStoreAsDefaultUseCase.saveDefaultStore(cmd.chosenStore.id)
                .toSingleDefault(
                    StoreLoadedMsg(
                        cmd.chosenStore.id,
                        cmd.chosenStore.name
                    )
                )

        else -> Single.just(Idle)
    }

    /**
     * These mappers are stateless objects, so one instance serves every call.
     */
    private object LocationMapper: Function<GeoCoordinate, LocationMsg> {
        override fun apply(t: GeoCoordinate): LocationMsg {
            return LocationMsg(t)
        }
    }

    private object SelectedStoreMapper: Function<StoreItem, StoreLoadedMsg> {
        /**
         * SetDefaultStoreCmd builds this same message, but emits it only after saveDefaultStore
         * completes, so a failed save never changes storeId or the title.
         */
        override fun apply(item: StoreItem) = StoreLoadedMsg(item.id, item.name)
    }

    private object StoresLoadedMapper : Function<List<StoreItem>, StoresLoadedMsg> {
        /**
         * Only the list is stored; storeId and the title keep their values while paging starts.
         */
        override fun apply(stores: List<StoreItem>) = StoresLoadedMsg(stores)
    }

    /**
     * No nearest store gives StoresEmptyMsg, which sends the user home.
     */
    private object NearestStoreMapper : Function<Optional<StoreItem>, Message> {
        override fun apply(store: Optional<StoreItem>): Message {
            // Only Optional.Some supplies a store to confirm; any other Optional value counts as
            // none found.
            return if (store is Optional.Some) ShowNearestStoreMsg(store.value) else StoresEmptyMsg
        }
    }
}
