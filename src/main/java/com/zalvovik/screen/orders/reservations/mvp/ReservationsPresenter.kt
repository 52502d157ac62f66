/*
 * Drives the reservations screen by handing itself to a Program as the hook for update, call and
 * render. update delegates to ReservationsReducer, call delegates to ReservationCommandExecutor,
 * and render pushes the state's derived flags to the view. The program is started in onInit and
 * disposed in onDestroy. User actions enter the loop as dispatched Refresh or LoadFailed messages,
 * while opening a reservation goes straight to the navigator.
 */
package com.zalvovik.screen.orders.reservations.mvp

import com.zalvovik.domain.model.reservation.ReservationItem
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.elm.Command
import com.zalvovik.elm.MviPresenter
import com.zalvovik.effects.queue.EffectQueue
import com.zalvovik.elm.Init
import com.zalvovik.elm.Message
import com.zalvovik.elm.Program
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.orders.reservations.mvp.Messages.LoadFailed
import com.zalvovik.screen.orders.reservations.mvp.Messages.Refresh
import io.reactivex.Single

class ReservationsPresenter(
    view: ReservationsView,
    private val userRepository: AuthRepository,
    private val commandExecutor: ReservationCommandExecutor,
    private val navigator: Navigator,
    programBuilder: ProgramBuilder
) : BasePresenter<ReservationsView>(view), MviPresenter<ReservationsState> {

    private val program: Program<ReservationsState>

    init {
        // The builder receives this presenter, so the program is created in init and is ready when
        // onInit starts it.
        program = programBuilder.build(this)
    }

    override fun onInit() {
        super.onInit()
        val initialState = createInitialState()
        val eventSource = createEventSource()
        // Init is passed with the initial state; the reducer turns Init into a load only when the
        // state marks the user as logged in.
        program.start(initialState, eventSource, Init)
        program.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        program.dispose()
    }

    private fun createInitialState(): ReservationsState {
        // Login status is read only once here, and no reducer branch changes isLoggedIn, so later
        // logins or logouts do not reach this state.
        return ReservationsState(isLoggedIn = userRepository.isLoggedIn())
    }

    private fun createEventSource(): EffectQueue<ReservationsState> {
        return EffectQueue()
    }

    override fun render(state: ReservationsState) {
        // When view() returns null, nothing is rendered. Otherwise the list is set first, then
        // every visibility flag is applied.
        view()?.run {
            setReservations(state.reservations)
            setEmptyVisible(state.showEmpty)
            setReservationsVisible(state.showReservations)
            setRefreshing(state.showRefreshing)
            setContentVisible(state.showContent)
            setErrorVisible(state.showError)
            setLoadingVisible(state.showLoading)
        }
    }

    override fun call(cmd: Command): Single<Message> {
        return commandExecutor.execute(cmd)
    }

    override fun update(msg: Message, state: ReservationsState): Pair<ReservationsState, Command> {
        return ReservationsReducer.reduce(msg, state)
    }

    fun refresh() {
        program.dispatch(Refresh)
    }

    fun reportLoadFailure() {
        program.dispatch(LoadFailed)
    }

    fun openReservation(reservation: ReservationItem) {
        // Navigation bypasses the program, so opening a reservation changes no state.
        navigator.goToReservationDetails(reservation.id.value)
    }

}
