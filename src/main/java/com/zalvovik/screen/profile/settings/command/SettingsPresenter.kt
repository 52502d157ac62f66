/*
 * Runs the settings screen as an Elm-style loop. The presenter builds a Program from itself, seeds
 * it in onInit with a SettingsState read from preferences plus a queue of outside update streams,
 * and then feeds it messages from the view's callbacks. update passes each message to
 * PersonalizationReducer for a new state and a Command. render pushes each state into the view,
 * and call turns each Command into a Single that yields the next Message. The program follows the
 * presenter's lifecycle: it is started in onInit, resumed in onResume and disposed in onDestroy.
 */
package com.zalvovik.screen.profile.settings.command

import android.Manifest
import com.zalvovik.BuildConfig
import com.zalvovik.R
import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.domain.model.user.Gender
import com.zalvovik.domain.repository.MapRepository
import com.zalvovik.domain.repository.impl.GeoImpressionSource
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.domain.auth.LogoutManager
import com.zalvovik.elm.Command
import com.zalvovik.elm.MviPresenter
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Message
import com.zalvovik.elm.Program
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.effects.queue.EffectQueue
import com.zalvovik.screen.address.AddressEntryPoint
import com.zalvovik.screen.address.PhoneOrCountryMode
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.ScreenUtils
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.main.localstore.commands.ClearStoreMsg
import com.zalvovik.screen.main.localstore.commands.RefreshStoresCmd2
import com.zalvovik.screen.main.localstore.commands.RequestLocationPermissionCmd
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.screen.profile.scanner.messages.PermissionsResultMsg
import com.zalvovik.screen.profile.settings.state.SettingsItem
import com.zalvovik.screen.profile.settings.state.SettingsState
import com.zalvovik.screen.profile.settings.view.SettingsView
import com.zalvovik.screen.personalization.ApplyPersonalizationParams
import com.zalvovik.screen.personalization.PersonalizationManager
import com.zalvovik.utils.ErrorUtils
import com.tbruyelle.rxpermissions2.Permission
import com.pushwoosh.location.PushwooshLocation
import com.bluelinelabs.conductor.Controller
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class SettingsPresenter(
    view: SettingsView,
    private val userPrefs: AppPreferences2,
    private val permissionsRepository: MapRepository,
    private val logoutUseCase: LogoutManager,
    private val savePersonalizationUseCase: PersonalizationManager,
    private val navigator: Navigator,
    private val resourceManager: ResourceManager,
    programBuilder: ProgramBuilder
) : BasePresenter<SettingsView>(view), MviPresenter<SettingsState> {

    /**
     * The program is built from this presenter, so it calls back into update, call and render. It
     * exists from construction but runs only once onInit starts it.
     */
    private val program: Program<SettingsState> = programBuilder.build(this)

    /**
     * A PublishSubject keeps no history, so taps emitted while nothing is subscribed are lost.
     */
    private val versionClicksSubject = PublishSubject.create<Unit>()

    override fun onInit() {
        super.onInit()
        // The first state is a snapshot of preferences, and isLoggedIn is true only when a user is
        // stored. Location permission is not read here; it arrives later through the permission
        // stream in buildUpdates.
        program.start(
            SettingsState(
                country = userPrefs.country,
                currency = userPrefs.currency,
                userGender = userPrefs.personalizationGender,
                version = getVersionText(),
                isDeveloper = userPrefs.isDeveloperModeEnabled(),
                isLoggedIn = userPrefs.user != null
            ),
            buildUpdates()
        )
    }

    private fun getVersionText(): String {
        // Any build type other than "release" passes true, so a "debug" build formats the version
        // differently from a release build.
        val host = ScreenUtils.formatVersion(
            BuildConfig.BUILD_TYPE != "release",
            resourceManager
        )
        return host
    }

    override fun onResume() {
        super.onResume()
        program.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        program.dispose()
    }

    /**
     * Each stream's emissions become messages for the program. The version-tap stream uses fixed,
     * back-to-back five-second windows rather than a sliding one. For example, 4 taps at the end
     * of one window and 3 at the start of the next produce nothing. Nine taps in one window give
     * one OnSignOutMsg, because take(7) closes the list at seven and the rest of that window is
     * dropped.
     */
    private fun buildUpdates(): EffectQueue<SettingsState> = EffectQueue<SettingsState>()
        .enqueue(
            userPrefs.observeCountry()
                .map {
                    OnCountryUpdatedMsg(
                        it
                    )
                }
        )
        .enqueue(
            // Seven taps on the version within a five-second window
            versionClicksSubject
                .window(5, TimeUnit.SECONDS)
                .flatMapSingle { it.take(7).toList() }
                .filter { it.size == 7 }
                .map { OnSignOutMsg }
        )
        .enqueue(
            permissionsRepository.observePermission(Manifest.permission.ACCESS_COARSE_LOCATION).map {
                // Only the coarse permission is observed, and its granted flag becomes the
                // message.
                OnLocationPermissionStatusUpdatedMsg(
                    it.granted
                )
            })

    /**
     * Every field is pushed again on each state. The geo permission row is shown only while
     * permission is missing.
     */
    override fun render(state: SettingsState) {
        view()?.apply {
            setVersion(state.version)
            showCountry(state.country)
            showCurrencySymbol(state.currency)
            setGender(getGenderTitle(state.userGender))
            setDeveloperVisible(state.isDeveloper, state.needToAnimateDeveloper)
            setSignOutVisible(state.isLoggedIn)
            setGeoPermissionVisible(!state.hasLocationPermission)
        }
    }

    override fun update(msg: Message, state: SettingsState): Pair<SettingsState, Command> =
        PersonalizationReducer.reduce(msg, state)

    /**
     * Every branch returns a Single of Message, and commands that only cause side effects answer
     * with Idle. An unknown command is logged and also answered with Idle instead of an error, so
     * the loop keeps running.
     */
    override fun call(cmd: Command): Single<Message> = when (cmd) {
        is UpdatePersonalizationCmd -> {
            // Categories are always empty and the change applies to all. The offline store id is
            // read from preferences at call time, not from the state.
            savePersonalizationUseCase.applyPersonalization(
                ApplyPersonalizationParams(
                    categories = emptyList(),
                    gender = cmd.gender,
                    country = cmd.country,
                    currency = cmd.currency,
                    offlineStoreId = userPrefs.localStoreId
                ),
                applyToAll = true
            )
                .map {
                    Idle
                }
        }
        is GoToSelectCountryCmd -> {
            // Navigation runs on the main thread. If the view is not a Controller, nothing
            // navigates, yet the result is still Idle.
            Single.fromCallable<Unit> {
                (view() as? Controller)?.let {
                    navigator.goToCountries(
                        cmd.selectedCountryId,
                        PhoneOrCountryMode.Country,
                        it
                    )
                }
            }
                .subscribeOn(AndroidSchedulers.mainThread())
                .map { Idle }
        }
        is ShowPickGenderDialogCmd -> {
            Single.fromCallable<Unit> { view()?.showGenderDialog(cmd.selectedGender) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .map { Idle }
        }
        is OnDeveloperOptionsMsg -> {
            // The preferences write runs on the io scheduler.
            Single.fromCallable { userPrefs.enableDeveloperMode() }
                .subscribeOn(Schedulers.io())
                .map { Idle }
        }
        is RequestLocationPermissionCmd -> {
            // Both permissions are requested, and reduce keeps only the last Permission emitted.
            // For example, if fine and then coarse results arrive, coarse is the one passed on. If
            // no result is emitted at all, toSingle fails with NoSuchElementException.
            permissionsRepository.requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                GeoImpressionSource.validateSource(ProductSource.Settings2.title)
            )
                .reduce(
                    BiFunction<Permission, Permission, Permission> { _, t2 -> t2 }
                )
                .toSingle()
                .map {
                    PermissionsResultMsg(it)
                }
        }
        is ClearStoreMsg -> {
            // Tracking starts on the io scheduler through the Callable below.
            Single.fromCallable(StartLocationTracking())
                .subscribeOn(Schedulers.io())
                .map { Idle }
        }
        is RefreshStoresCmd2 -> {
            Single.fromCallable<Unit> { view()?.showGeoSettingsPrompt() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .map { Idle }
        }
        else -> {
            // Logged rather than thrown, so a missing branch does not end the program.
            ErrorUtils.logException(IllegalArgumentException("Can't handle command $cmd"))
            Single.just(Idle)
        }
    }

    /**
     * Wraps the tracking call as a Callable<Unit> so that Single.fromCallable can run it.
     */
    private class StartLocationTracking : Callable<Unit> {

        override fun call() = startTracking()

        fun startTracking() {
            PushwooshLocation.startLocationTracking()
        }
    }

    fun onGenderSelected(gender: Gender) {
        program.accept(OnGenderUpdatedMsg(gender))
    }

    /**
     * Some items go straight to the navigator or the logout manager without passing through the
     * program. Others go in as program messages, so their effects come from the reducer.
     */
    fun onItemClicked(type: SettingsItem) {
        when (type) {
            SettingsItem.SIGN_OUT -> {
                logoutUseCase.logout()
            }
            SettingsItem.ADDRESS -> {
                navigator.goToChoosePaymentAddress(
                    AddressEntryPoint.ChooseAddressFromSettings
                )
            }
            SettingsItem.LEGAL -> {
                navigator.goToLegal()
            }
            SettingsItem.COUNTRY -> {
                program.accept(ScreenClosedMsg)
            }
            SettingsItem.CURRENCY -> {
                // If the view is not a Controller, null is passed.
                navigator.showCurrencyPicker(view() as? Controller)
            }
            SettingsItem.ORDERS -> {
                navigator.goToMyOrders()
            }
            SettingsItem.INVITE_FRIEND -> {
                navigator.goToInviteFriend()
            }
            SettingsItem.CHOOSE_GENDER -> {
                program.accept(RefreshMsg)
            }
            SettingsItem.DEVELOPER -> {
                navigator.goToDeveloper()
            }
            // The controller opens the help desk page itself.
            SettingsItem.CONTACT_US -> Unit
        }
    }

    fun selectCurrency(currency: CurrencyItem) {
        program.accept(OnCurrencyUpdatedMsg(currency))
    }

    /**
     * Any other Gender value falls back to the "not selected" title.
     */
    private fun getGenderTitle(gender: Gender): String =
        when (gender) {
            Gender.MALE -> resourceManager.getString(R.string.for_men)
            Gender.FEMALE -> resourceManager.getString(R.string.for_women)
            else -> resourceManager.getString(R.string.not_selected_gender_title)
        }

    fun onAccountClicked() {
        program.accept(ClearDialogFlagsMsg)
    }

    fun onDismissed() {
        program.accept(ScreenOpenedMsg)
    }

    /**
     * Each tap feeds the seven-tap counter set up in buildUpdates.
     */
    fun onVersionClicked() {
        versionClicksSubject.onNext(Unit)
    }

    fun onBackPressed() {
        // Clears the navigator's whole back stack rather than popping only this screen.
        navigator.clearBackStack()
    }

    companion object
}
