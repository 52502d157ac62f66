/*
 * Unit tests of OfflineStoreUiMapper.toUiModel, which turns a StoreItem into a row model given the
 * saved store's id. They also test the applyEnabled rule of ChooseOfflineStoreState, with a fake
 * ResourceManager standing behind both.
 */
package com.zalvovik.screen.stores

import com.zalvovik.R
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.offline.store.OfflineStoreUiMapper
import com.zalvovik.screen.stores.mvp.ChooseOfflineStoreState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ChooseOfflineStoreStateTest {

    /**
     * Only R.string.closed resolves to real text, so the closed label is the one localized text
     * the mapper can produce.
     */
    private val resources = object : ResourceManager {
        override fun getString(resId: Int) = if (resId == R.string.closed) "Geschlossen" else "?"
        override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?) = ""
        override fun getFormattedString(resId: Int, vararg formatArgs: Any?) = ""
        override fun getDisplayWidth() = 0
    }

    /**
     * Saturday is "CLOSED" and Sunday is null, so both kinds of day are tested.
     */
    private fun store(id: String) = StoreItem(id, "Store $id", "Main St 1", "Berlin", "DE", "10115", null,
        workingHoursWeekdays = "9-18", workingHoursSat = "CLOSED", workingHoursSun = null, tour3dLink = null,
        geoCoordinate = null, emails = emptyList(), phones = emptyList(), specialWorkHoursItem = emptyList())

    @Test
    fun mapperMarksSavedStoreAndLocalizesClosedDays() {
        // The saved id "2" matches store 2, which sets isDefault; store 3 checked against "2" does
        // not.
        val model = OfflineStoreUiMapper.toUiModel(store("2"), "2", resources)
        assertTrue(model.isDefault)
        // "CLOSED" becomes the localized closed label, while a null day stays null.
        assertEquals("Geschlossen", model.workingHoursSat)
        assertEquals(null, model.workingHoursSun)
        assertFalse(OfflineStoreUiMapper.toUiModel(store("3"), "2", resources).isDefault)
    }

    @Test
    fun applyIsEnabledOnlyForACheckedStoreThatIsNotTheDefault() {
        val saved = OfflineStoreUiMapper.toUiModel(store("2"), "2", resources)
        val other = OfflineStoreUiMapper.toUiModel(store("3"), "2", resources)
        // If the checked store is the saved one, apply is off. If another store is checked, apply
        // is on. The same choice with applyInProgress set is off again.
        val state = ChooseOfflineStoreState(false, false, false, listOf(saved.copy(isChecked = true), other))
        assertFalse(state.applyEnabled)
        assertTrue(state.copy(items = listOf(saved, other.copy(isChecked = true))).applyEnabled)
        assertFalse(state.copy(applyInProgress = true, items = listOf(saved, other.copy(isChecked = true))).applyEnabled)
    }
}
