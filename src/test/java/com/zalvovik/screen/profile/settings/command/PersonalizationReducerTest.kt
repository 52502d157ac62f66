/*
 * Checks PersonalizationReducer.reduce, which returns a pair of the next state and a command. A
 * location permission result picks one of three commands, and a failed currency update puts the
 * earlier currency back.
 */
package com.zalvovik.screen.profile.settings.command

import android.Manifest
import com.tbruyelle.rxpermissions2.Permission
import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.model.user.Gender
import com.zalvovik.elm.CommandResult
import com.zalvovik.elm.NoCommand
import com.zalvovik.screen.main.localstore.commands.ClearStoreMsg
import com.zalvovik.screen.main.localstore.commands.RefreshStoresCmd2
import com.zalvovik.screen.profile.scanner.messages.PermissionsResultMsg
import com.zalvovik.screen.profile.settings.state.SettingsState
import org.junit.Assert.assertEquals
import org.junit.Test

class PersonalizationReducerTest {

    /**
     * The shared start state; its EUR currency is what the rollback must restore.
     */
    private val state = SettingsState(CountryItem(), CurrencyItem("EUR", "Euro"), Gender.FEMALE)

    /**
     * Wraps a coarse location Permission in PermissionsResultMsg and keeps only the command half
     * of the returned pair.
     */
    private fun afterPermission(granted: Boolean, rationale: Boolean) = PersonalizationReducer.reduce(
        PermissionsResultMsg(Permission(Manifest.permission.ACCESS_COARSE_LOCATION, granted, rationale)), state
    ).second

    @Test
    fun locationPermissionResultPicksTheNextStep() {
        // Granted gives ClearStoreMsg, denied without rationale gives RefreshStoresCmd2, and
        // denied with rationale gives NoCommand.
        assertEquals(ClearStoreMsg, afterPermission(granted = true, rationale = false))
        assertEquals(RefreshStoresCmd2, afterPermission(granted = false, rationale = false))
        assertEquals(NoCommand, afterPermission(granted = false, rationale = true))
    }

    @Test
    fun failedCurrencyUpdateRollsBack() {
        // The new currency is in the state at once, before any answer; cmd is kept so its failure
        // can be paired with it.
        val (updated, cmd) = PersonalizationReducer.reduce(OnCurrencyUpdatedMsg(CurrencyItem("GBP", "Pound")), state)
        assertEquals("GBP", updated.currency.key)

        // A CommandResult holding an exception for that cmd, reduced over the updated state,
        // brings back EUR.
        val (rolledBack, _) = PersonalizationReducer.reduce(CommandResult(RuntimeException("offline"), cmd), updated)
        assertEquals("EUR", rolledBack.currency.key)
    }
}
