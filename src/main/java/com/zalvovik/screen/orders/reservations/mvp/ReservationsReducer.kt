/*
 * Pure transition function for the reservations screen. It maps each message and the current state
 * to a new state copy plus the next command, and LoadReservationsCommand is the only command it
 * requests. A loaded result clears loading, Refresh and LoadFailed restart a load, and a
 * CommandResult for the load command is treated as a failed load.
 */
package com.zalvovik.screen.orders.reservations.mvp

import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.CommandResult
import com.zalvovik.elm.Init
import com.zalvovik.elm.Message
import com.zalvovik.screen.orders.reservations.mvp.Commands.LoadReservationsCommand
import com.zalvovik.screen.orders.reservations.mvp.Messages.LoadFailed
import com.zalvovik.screen.orders.reservations.mvp.Messages.OnReservationsLoaded
import com.zalvovik.screen.orders.reservations.mvp.Messages.Refresh
import com.zalvovik.utils.ErrorUtils

object ReservationsReducer {

    fun reduce(msg: Message, state: ReservationsState): Pair<ReservationsState, Command> {
        // Refresh, unlike Init and LoadFailed, ignores isLoggedIn and always reloads. It clears
        // the list and any error and leaves isRefreshing as it was.
        return when (msg) {
            is Init -> if (state.isLoggedIn) {
                // With loading true, an empty list and no refresh, showLoading becomes true for
                // the first load.
                Pair(
                    state.copy(isLoadingReservations = true),
                    LoadReservationsCommand
                )
            } else {
                // For a logged-out user every flag stays false, so showEmpty and showContent are
                // true and no load runs.
                Pair(state, NoCommand)
            }

            is OnReservationsLoaded -> Pair(
                state.copy(
                    isLoadingReservations = false,
                    reservations = msg.reservations,
                    isRefreshing = false
                ),
                NoCommand
            )

            is Refresh -> Pair(
                state.copy(
                    isLoadingReservations = true,
                    isAfterError = false,
                    reservations = emptyList()
                ),
                LoadReservationsCommand
            )

            is LoadFailed -> if (state.isLoggedIn) {
                // A retry runs as a refresh and keeps the current list. Because isRefreshing is
                // true, showLoading is false and showContent is true while the reload runs.
                Pair(
                    state.copy(
                        isLoadingReservations = true,
                        isAfterError = false,
                        isRefreshing = true
                    ),
                    LoadReservationsCommand
                )
            } else {
                // Logged out: only the refresh indicator is turned off, and no load starts.
                Pair(
                    state.copy(isRefreshing = false),
                    NoCommand
                )
            }

            is CommandResult -> reduceCommandResult(msg, state)

            else -> {
                // Unknown messages are logged and leave the state unchanged.
                ErrorUtils.logException(IllegalStateException("Can't handle msg $msg"))
                return Pair(state, NoCommand)
            }
        }
    }

    private fun reduceCommandResult(
        msg: CommandResult,
        state: ReservationsState
    ): Pair<ReservationsState, Command> {
        // For the load command, loading ends and isAfterError is set, so showError is true and
        // showContent, showEmpty and showReservations are all false. Results for other commands
        // change nothing.
        return when (msg.command) {
            is LoadReservationsCommand -> Pair(
                state.copy(
                    isLoadingReservations = false,
                    isAfterError = true,
                    isRefreshing = false
                ),
                NoCommand
            )
            else -> Pair(
                state,
                NoCommand
            )
        }
    }
}
