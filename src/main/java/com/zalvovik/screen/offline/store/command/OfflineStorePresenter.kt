/*
 * Runs a store detail screen as an Elm-style loop. update turns a message and the current state
 * into a new state and a command, call runs that command as a Single that yields the next message,
 * and render pushes each state to the view. onInit starts the program with an initial state, the
 * saved-store queue and Init, and onDestroy disposes it. Click handlers only dispatch messages.
 * Loading goes through the repository, while every other command is a navigator call made on the
 * main thread.
 */
package com.zalvovik.screen.offline.store.command

import com.zalvovik.R
import com.zalvovik.domain.model.Email
import com.zalvovik.domain.repository.ProductRepository
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.MviPresenter
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Init
import com.zalvovik.elm.Message
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.effects.queue.EffectQueue
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.paging.CommandUtils.UnitMapper
import com.zalvovik.screen.offline.store.OfflineStoreUiMapper
import com.zalvovik.screen.offline.store.view.OfflineStoreView
import com.zalvovik.utils.ErrorUtils
import com.zalvovik.utils.reactive.IsSomePredicateAlt
import com.zalvovik.utils.reactive.SomeUnwrapper
import com.zalvovik.utils.reactive.SomeValueExtractor
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

class OfflineStorePresenter(
    view: OfflineStoreView,
    programBuilder: ProgramBuilder,
    private val navigator: Navigator,
    private val resourceManager: ResourceManager,
    private val storeRepository: ProductRepository,
    private val userPreferences: SessionStore,
    private val storeId: String?
) : BasePresenter<OfflineStoreView>(view),
    MviPresenter<OfflineStoreState> {

    /**
     * The program receives this presenter, which supplies update, call and render.
     */
    private val storeProgram = programBuilder.build(this)

    override fun onInit() {
        super.onInit()
        // Init goes first, so update's Init branch decides whether a load starts right away or
        // waits for the saved-store stream.
        storeProgram.start(createInitialState(), buildStoreUpdates(), Init)
    }

    // Follows the saved store only when no store id was passed in
    private fun buildStoreUpdates(): EffectQueue<OfflineStoreState> = EffectQueue<OfflineStoreState>().enqueueWhen(
        { storeId == null },
        userPreferences.observeLocalStoreId().filter(IsSomePredicateAlt).map(SomeUnwrapper).map(SomeValueExtractor)
            .cast(String::class.java).map(StoreUpdateMapper)
    )

    /**
     * Turns each command into a Single of the next message, so every effect comes back into update
     * as a message.
     */
    override fun call(cmd: Command): Single<Message> = when (cmd) {
        is OfflineStoreCmd -> when (cmd) {
            is LoadStoreCmd -> storeRepository.getById(cmd.storeId).map<Message> {
                StoreLoadedMsg2(
                    OfflineStoreUiMapper.toUiModel(it, userPreferences.localStoreId, resourceManager)
                )
            }.onErrorReturn(StoreErrorMapper)
            is NavigateTo3dTourCmd -> Single.fromCallable { navigator.navigateToWebView(cmd.url, resourceManager.getString(R.string.three_d_tour)) }
                .subscribeOn(AndroidSchedulers.mainThread()).map(UnitMapper)
            is ShowRouteToStoreCmd -> Single.fromCallable { navigator.showStoreLocation(cmd.coordinate) }
                .subscribeOn(AndroidSchedulers.mainThread()).map(UnitMapper)
            is GoToEmailCmd -> Single.fromCallable { navigator.showEmail(cmd.email) }
                .subscribeOn(AndroidSchedulers.mainThread()).map(UnitMapper)
            is GoToPhoneCallCmd -> Single.fromCallable { navigator.callPhone(cmd.phone) }
                .subscribeOn(AndroidSchedulers.mainThread()).map(UnitMapper)
            // Command names do not match their targets here: GoToRouteCmd opens home, CloseCmd
            // opens search, RetryCmd opens login and GoBackCmd clears the back stack.
            GoToRouteCmd -> Single.fromCallable { navigator.goToHome() }
                .subscribeOn(AndroidSchedulers.mainThread()).map(UnitMapper)
            CloseCmd -> Single.fromCallable { navigator.goToSearch() }
                .subscribeOn(AndroidSchedulers.mainThread()).map(UnitMapper)
            RetryCmd -> Single.fromCallable { navigator.goToLogin() }
                .subscribeOn(AndroidSchedulers.mainThread()).map(UnitMapper)
            GoBackCmd -> Single.fromCallable { navigator.clearBackStack() }
                .subscribeOn(AndroidSchedulers.mainThread()).map(UnitMapper)
        }
        else -> Single.just<Message>(Idle).also { ErrorUtils.logException(IllegalArgumentException("Cmd $cmd is not supported")) }
    }

    /**
     * When uiModel is null, showStore and setButtonsEnabled are skipped and the view keeps what it
     * showed before. The two booleans tell whether at least one email and at least one phone
     * exist.
     */
    override fun render(state: OfflineStoreState) {
        view()?.apply {
            setLoading(state.isLoading)
            setErrorVisible(state.errorVisible)
            state.uiModel?.let {
                showStore(it)
                setButtonsEnabled(it.emails.firstOrNull() != null, it.phones.firstOrNull() != null)
            }
            // setEmptyVisible receives isContentVisible, which is true only when the screen is
            // neither loading nor in error and has a model.
            setEmptyVisible(state.isContentVisible)
            showStoreDetails(state.mondayFridayTitle, state.saturdayTitle, state.sundayTitle)
        }
    }

    /**
     * With a store id, for example "42", the state gets isLoading true and LoadStoreCmd("42") is
     * issued. Without one, the state stays as it is, with isLoading already true from the initial
     * state, until OnMyStoreUpdatedMsg arrives.
     */
    override fun update(msg: Message, state: OfflineStoreState) = when (msg) {
        is Init -> state.currentStoreId?.let { state.copy(isLoading = true) to LoadStoreCmd(it) } ?: (state to NoCommand)
        is OfflineStoreMsg -> reduce(msg, state)
        else -> state to NoCommand.also { ErrorUtils.logException(IllegalArgumentException("Msg $msg is not supported")) }
    }

    private fun reduce(msg: OfflineStoreMsg, state: OfflineStoreState) = when (msg) {
        is StoreLoadedMsg2 -> state.copy(isLoading = false, errorVisible = false, uiModel = msg.model) to NoCommand
        is OnMyStoreUpdatedMsg -> state.copy(isLoading = true) to LoadStoreCmd(msg.storeId)
        // The dispatch chain runs onStoreInfoClicked, then StoreRefreshMsg, then GoToRouteCmd, and
        // ends in navigator.goToHome().
        StoreRefreshMsg -> state to GoToRouteCmd
        // Without a loaded model or a tour link, the click is only logged.
        StoreLoadedMsg -> {
            val link = state.uiModel?.tour3dLink
            if (link == null) state to NoCommand.also { ErrorUtils.logException(IllegalArgumentException("Clicked GoTo3dTour button when link is empty (should be hidden)")) }
            else state to NavigateTo3dTourCmd(link)
        }
        // Without a loaded model or a coordinate, the click is only logged.
        ShowRouteClickedMsg -> {
            val coordinate = state.uiModel?.geoCoordinate
            if (coordinate == null) state to NoCommand.also { ErrorUtils.logException(IllegalArgumentException("Clicked GoToRoute button when coordinate is empty (should be hidden)")) }
            else state to ShowRouteToStoreCmd(coordinate)
        }
        SetMyStoreClickedMsg -> state to CloseCmd
        RetryLoadStoreMsg -> state to RetryCmd
        StoreLoadingMsg -> state to GoBackCmd
        // The model's emails list must not be empty, because first() throws on an empty list. The
        // last two Email fields are passed empty.
        StoreUnavailableMsg -> {
            val uiModel = state.uiModel
            if (uiModel == null) state to NoCommand
            else state to GoToEmailCmd(Email(uiModel.emails.first(), "", ""))
        }
        // The model's phones list must not be empty, because first() throws on an empty list.
        EmailStoreMsg -> {
            val uiModel = state.uiModel
            if (uiModel == null) state to NoCommand
            else state to GoToPhoneCallCmd(uiModel.phones.first())
        }
        is StoreLoadingErrorMsg -> state.copy(isLoading = false, errorVisible = true) to NoCommand
        // Retries only with the id given at construction. When the screen follows the saved store,
        // that id is null and the retry does nothing.
        RetryMsg -> {
            val currentId = state.currentStoreId
            if (currentId == null) state to NoCommand
            else state.copy(isLoading = true, errorVisible = false) to LoadStoreCmd(currentId)
        }
    }

    /**
     * Moves now to each day of the same week and formats it with "EE" in the default locale. In
     * English this gives "Mon - Fri", "Sat" and "Sun"; capitalize() upper-cases a lowercase first
     * letter.
     */
    private fun createInitialState(): OfflineStoreState {
        val dateTime = DateTime.now()
        val mondayFridayTitle = "${dateTime.withDayOfWeek(DateTimeConstants.MONDAY)
            .toString("EE")
            .capitalize()} - ${dateTime.withDayOfWeek(DateTimeConstants.FRIDAY).toString("EE").capitalize()}"
        val saturdayTitle = dateTime.withDayOfWeek(DateTimeConstants.SATURDAY).toString("EE").capitalize()
        val sundayTitle = dateTime.withDayOfWeek(DateTimeConstants.SUNDAY).toString("EE").capitalize()
        // Starts loading with no model and no error, and carries the constructor storeId as
        // currentStoreId.
        return OfflineStoreState(
            true,
            null,
            false,
            mondayFridayTitle,
            saturdayTitle,
            sundayTitle,
            storeId
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the program here stops any commands and subscriptions still running once the
        // presenter is destroyed.
        storeProgram.dispose()
    }

    /**
     * The handlers' message names do not match their effects, so follow reduce. For example,
     * onEmailStoreClicked ends in navigator.goToLogin() and onDirectionsClicked places a phone
     * call.
     */
    fun onStoreInfoClicked() = storeProgram.dispatch(StoreRefreshMsg)

    fun onGoTo3dTourClicked() = storeProgram.dispatch(StoreLoadedMsg)

    fun onGoToRouteClicked() = storeProgram.dispatch(ShowRouteClickedMsg)

    fun onCallStoreClicked() = storeProgram.dispatch(SetMyStoreClickedMsg)

    fun onEmailStoreClicked() = storeProgram.dispatch(RetryLoadStoreMsg)

    fun onShareClicked() = storeProgram.dispatch(StoreLoadingMsg)

    fun onRetryClicked() = storeProgram.dispatch(RetryMsg)

    fun onDetailsClicked() = storeProgram.dispatch(StoreUnavailableMsg)

    fun onDirectionsClicked() = storeProgram.dispatch(EmailStoreMsg)
}
