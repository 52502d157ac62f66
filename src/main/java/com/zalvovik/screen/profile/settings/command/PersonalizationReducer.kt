/*
 * Turns each settings-screen message and the current SettingsState into a new state and one
 * command to run. Currency and gender edits are written to state immediately and sent as an
 * UpdatePersonalizationCmd that carries the prior value. When that command's CommandResult comes
 * back, the saved prior values are written back into state. Unrecognized messages are logged and
 * leave state unchanged.
 */
package com.zalvovik.screen.profile.settings.command

import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.CommandResult
import com.zalvovik.elm.Init
import com.zalvovik.elm.Message
import com.zalvovik.screen.main.localstore.commands.ClearStoreMsg
import com.zalvovik.screen.main.localstore.commands.RefreshStoresCmd2
import com.zalvovik.screen.main.localstore.commands.RequestLocationPermissionCmd
import com.zalvovik.screen.profile.scanner.messages.PermissionsResultMsg
import com.zalvovik.screen.profile.settings.state.SettingsState
import com.zalvovik.utils.ErrorUtils.logException

object PersonalizationReducer {

    /**
     * Init and unmatched messages return the state untouched with NoCommand; every branch yields
     * exactly one command, possibly NoCommand.
     */
    fun reduce(msg: Message, state: SettingsState): Pair<SettingsState, Command> {
        return when (msg) {
            is Init -> state to NoCommand

            is OnCurrencyUpdatedMsg -> reduceCurrencyChange(state, msg)
            is OnLocationPermissionStatusUpdatedMsg -> state.copy(hasLocationPermission = msg.hasPermission) to NoCommand
            is ScreenClosedMsg -> state to GoToSelectCountryCmd(state.country.id)
            is RefreshMsg -> state to ShowPickGenderDialogCmd(state.userGender)
            is OnGenderUpdatedMsg -> reduceGenderChange(state, msg)
            is OnCountryUpdatedMsg -> state.copy(country = msg.country) to NoCommand
            is OnSignOutMsg -> state.copy(
                isDeveloper = true,
                needToAnimateDeveloper = true
            ) to OnDeveloperOptionsMsg
            is ClearDialogFlagsMsg -> state.copy(needToAnimateDeveloper = false) to NoCommand

            is CommandResult -> applyPersonalizationResult(msg, state)
            is ScreenOpenedMsg -> state to RequestLocationPermissionCmd
            is PermissionsResultMsg -> {
                // Granted is checked first. A denial where no rationale should be shown yields
                // RefreshStoresCmd2, while a denial where a rationale should be shown issues
                // nothing.
                val command: Command = if (msg.permission.granted) {
                    ClearStoreMsg
                } else if (!msg.permission.shouldShowRequestPermissionRationale) {
                    RefreshStoresCmd2
                } else {
                    NoCommand
                }
                state to command
            }
            else -> {
                logException(IllegalArgumentException("Can't handle message $msg"))

                state to NoCommand
            }
        }
    }

    /**
     * Applies the picked gender at once. For example, stored A and picked B gives state B and a
     * command saving B with rollbackGender A, while picking A again sends no command.
     */
    private fun reduceGenderChange(state: SettingsState, msg: OnGenderUpdatedMsg): Pair<SettingsState, Command> {
        val command =
            if (state.userGender != msg.updatedGender) {
                UpdatePersonalizationCmd(
                    currency = state.currency,
                    country = state.country,
                    gender = msg.updatedGender,
                    rollbackGender = state.userGender
                )
            } else NoCommand

        return state.copy(userGender = msg.updatedGender) to command
    }

    private fun reduceCurrencyChange(state: SettingsState, msg: OnCurrencyUpdatedMsg): Pair<SettingsState, Command> {
        // Only keys are compared, so a currency object with the same key but different other
        // fields is still stored below, yet sends no update.
        val command =
            if (state.currency.key != msg.updatedCurrency.key) {
                UpdatePersonalizationCmd(
                    currency = msg.updatedCurrency,
                    country = state.country,
                    gender = state.userGender,
                    rollbackCurrency = state.currency
                )
            } else {
                NoCommand
            }

        return state.copy(currency = msg.updatedCurrency) to command
    }

    // Restores the values the update command saved for rollback
    private fun applyPersonalizationResult(msg: CommandResult, state: SettingsState): Pair<SettingsState, Command> {
        // Any CommandResult routed here must wrap an UpdatePersonalizationCmd; anything else
        // throws instead of reaching the logging branch in reduce.
        val cmd = msg.command as? UpdatePersonalizationCmd
            ?: throw IllegalArgumentException("Can't handle message $msg")

        var newState = state

        // Each non-null rollback field overwrites its value. A command from a gender change
        // carries only rollbackGender, so currency and country keep their current values.
        cmd.rollbackCurrency?.let { newState = newState.copy(currency = it) }
        cmd.rollbackCountry?.let { newState = newState.copy(country = it) }
        cmd.rollbackGender?.let { newState = newState.copy(userGender = it) }

        return newState to NoCommand
    }
}
