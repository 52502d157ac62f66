/*
 * Turns commands from the reducer into asynchronous work for the reservations screen. The load
 * command pairs the stored basket items with the session country's language, maps them to UI
 * models, and emits them as a loaded message. Any other command is logged and answered with Idle.
 */
package com.zalvovik.screen.orders.reservations.mvp

import com.zalvovik.domain.repository.BasketRepository2
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.elm.Command
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Message
import com.zalvovik.screen.orders.reservations.view.list.ReservationUiMapper
import com.zalvovik.utils.ErrorUtils
import com.zalvovik.utils.reactive.zipToPair
import io.reactivex.Single
import java.util.concurrent.Callable

class ReservationCommandExecutor(
    private val reservationRepository: BasketRepository2,
    private val reservationUiModelMapper: ReservationUiMapper,
    private val userPreferences: SessionStore
) {

    fun execute(cmd: Command): Single<Message> {
        // zipToPair joins the two sources into a pair that is destructured below. The language is
        // read inside fromCallable, so it is read on subscription, not when execute is called.
        // Errors from either source are not caught here and leave the returned Single as an error.
        return when (cmd) {
            is Commands.LoadReservationsCommand -> zipToPair(
                reservationRepository.observeBasketItems(),
                Single.fromCallable(Callable { userPreferences.country.language })
            )
                .map { (reservations, localeCode) ->
                    reservationUiModelMapper.toUiModels(reservations, localeCode)
                }
                .map<Message> { Messages.OnReservationsLoaded(it) }

            else -> {
                // An unknown command does not fail the stream; it is logged and Idle is emitted
                // instead.
                ErrorUtils.logException(IllegalStateException("Can't handle command $cmd"))
                Single.just<Message>(Idle)
            }
        }
    }
}
