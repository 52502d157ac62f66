/*
 * Four end-to-end tests that start from the drawer's settings entry. Each signs in, launches the
 * app, opens settings and waits for SettingsController to be on top before acting. They check the
 * sign-out row and that signing out clears the logged-in flag and logs a "Logout" event. They also
 * check the invite-a-friend link, and that a gender picked in the dialog is saved in userPrefs and
 * shown again when settings reopen.
 */
package com.zalvovik.screen.profile.settings

import android.support.v7.app.AlertDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalvovik.FMApplication
import com.zalvovik.StartRun
import com.zalvovik.StartRun.Companion.runFor
import com.zalvovik.StartRun.Companion.texts
import com.zalvovik.domain.model.user.Gender
import com.zalvovik.screen.invitefriend.view.controller.InviteFriendController
import com.zalvovik.screen.profile.settings.view.SettingsController
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Settings from the drawer: for a signed-in user the screen shows the sign-out row (hidden when signed out). */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    @Test
    fun signedInUserSeesTheSignOutRow() {
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }

        activity.menuSetting.performClick()
        runFor(10_000) { activity.router.backstack.last().controller() is SettingsController }
        val settings = activity.router.backstack.last().controller() as SettingsController
        // The controller is already on top here; the shorter wait is for its rows to be filled in.
        runFor(2_000) { "Sign out" in texts(settings.view!!) }
        assertTrue(texts(settings.view!!).toString(), "Sign out" in texts(settings.view!!))
    }

    @Test
    fun signOutSignsTheUserOutAndReportsALogout() {
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }
        // The list is taken before sign-out and searched afterwards, so the test relies on it
        // reflecting events logged later.
        val events = FirebaseAnalytics.getInstance(activity).loggedEvents
        activity.menuSetting.performClick()
        runFor(10_000) { activity.router.backstack.last().controller() is SettingsController }
        (activity.router.backstack.last().controller() as SettingsController).pivSignOut.performClick()
        // The wait for the logged-in flag to clear comes first, then the wait for the analytics
        // event.
        runFor(10_000) { !(activity.application as FMApplication).userPrefs.isLoggedIn() }
        runFor(2_000) { events.any { it.name == "Logout" } }
        // The logged event names are the failure message, so a failing run shows what was logged
        // instead.
        assertTrue(events.map { it.name }.toString(), events.any { it.name == "Logout" })
    }

    @Test
    fun inviteAFriendOpensTheInviteFriendScreen() {
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }
        activity.menuSetting.performClick()
        runFor(10_000) { activity.router.backstack.last().controller() is SettingsController }
        (activity.router.backstack.last().controller() as SettingsController).pivInviteFriend.performClick()
        runFor(5_000) { activity.router.backstack.last().controller() is InviteFriendController }
        assertTrue(activity.router.backstack.last().controller() is InviteFriendController)
    }

    @Test
    fun chosenGenderIsKeptWhenSettingsOpenAgain() {
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }
        val prefs = (RuntimeEnvironment.getApplication() as FMApplication).userPrefs

        activity.menuSetting.performClick()
        runFor(10_000) { activity.router.backstack.last().controller() is SettingsController }
        (activity.router.backstack.last().controller() as SettingsController).pivChooseGender.performClick()
        // The test waits until the latest dialog is an AlertDialog with its list built, since
        // there is nothing to click before that.
        runFor(2_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        runFor(5_000) { prefs.personalizationGender == Gender.FEMALE }

        // Settings is popped and opened again, so a new controller has to read the stored gender.
        activity.router.popCurrentController()
        activity.menuSetting.performClick()
        // The row's description must show the saved choice on the new screen.
        runFor(5_000) { (activity.router.backstack.last().controller() as? SettingsController)?.pivChooseGender?.description == "For women" }
        assertEquals("For women", (activity.router.backstack.last().controller() as SettingsController).pivChooseGender.description)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartRun.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartRun.stopBackend()
    }
}
