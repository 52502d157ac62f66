/*
 * Runs Robolectric tests of screens reached from the drawer, settings or the developer menu,
 * against a backend started once for the class. fromDrawer signs in, launches to MainController,
 * clicks one drawer item and then waits for a fixed time. The tests cover the legal terms web page
 * and the inbox showing a saved notification. They also cover the developer screen's API URL and
 * its A/B testing entry, plus an environment switch that ends in a blocked System.exit. The last
 * test checks the report-a-problem share intent and its attached file.
 */
package com.zalvovik.screen.legal

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import com.zalvovik.domain.model.Environment
import org.robolectric.shadows.ShadowAlertDialog
import java.security.Permission
import com.zalvovik.FMApplication
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.StartRun.Companion.runFor
import com.zalvovik.StartRun.Companion.texts
import com.zalvovik.domain.model.NotificationModel
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.becomemember.OnboardingScreensTest.Companion.click
import com.zalvovik.screen.becomemember.OnboardingScreensTest.Companion.top
import com.zalvovik.screen.core.navigation.MainNavigator
import com.zalvovik.screen.developer.DeveloperController
import com.zalvovik.screen.developer.abtesting.AbTestingController
import com.zalvovik.screen.notifications.NotificationsController
import com.zalvovik.screen.webview.WebViewController
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The small screens of the drawer and settings: legal pages, the inbox of saved pushes, developer options. */
@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest {

    private fun fromDrawer(item: Int): MainActivity {
        StartRun.signIn()
        val activity = StartRun.launch { "MainController" in it }.first
        activity.findViewById<View>(item).performClick()
        // The condition is never true, so this call only lets the full 3_000 bound pass before the
        // caller reads the top controller.
        runFor(3_000) { false }
        return activity
    }

    @Test
    fun legalTermsOpenTheSitesTermsPage() {
        val activity = fromDrawer(R.id.menu_legal)
        click(activity, R.id.legacy_terms)
        val web = top(activity) as WebViewController
        assertEquals("Terms and conditions", web.toolbar.title.toString())
        // Robolectric's shadow WebView reports the last URL loaded, and the URL doubles as the
        // failure message.
        assertTrue(shadowOf(web.webView).lastLoadedUrl, shadowOf(web.webView).lastLoadedUrl.contains("/terms?"))
    }

    @Test
    fun inboxListsASavedPush() {
        val activity = fromDrawer(R.id.menu_notifications)
        val inbox = top(activity) as NotificationsController
        // The save runs on the io scheduler and blocks until it completes, so the notification is
        // stored before the test waits for it on screen.
        inbox.notificationsRepository.saveNotification(NotificationModel(messageId = "m1", body = "Your order is on its way", type = 8),
                "m1", "push").subscribeOn(Schedulers.io()).blockingAwait()
        runFor(20_000) { "Your order is on its way" in texts(inbox.rvNotifications) }
        assertEquals("Your order is on its way", texts(inbox.rvNotifications).first())
    }

    @Test
    fun developerOptionsShowTheEnvironmentAndOpenAbTesting() {
        val activity = StartRun.launch { "BecomeMemberController" in it }.first
        // No sign-in here: the developer screen is opened straight from the onboarding start
        // through MainNavigator.
        MainNavigator(activity, activity.appPrefs).goToDeveloper() // as Settings' developer options open it
        runFor(3_000) { false }
        val developer = top(activity) as DeveloperController
        // The ApiUrl row must show the backend address taken from the zalvovik.backend system
        // property.
        assertTrue(texts(developer.recyclerView).toString(), texts(developer.recyclerView).any {
            "ApiUrl: http://" + System.getProperty("zalvovik.backend") in it })
        // A RecyclerView only has views for laid-out rows, so the row is scrolled into place and
        // given time before findViewsWithText searches for it.
        developer.recyclerView.scrollToPosition(4)
        runFor(3_000) { false }
        val found = ArrayList<View>()
        developer.recyclerView.findViewsWithText(found, "A/B Testing Params", View.FIND_VIEWS_WITH_TEXT)
        // findContainingItemView climbs from the matched text to its whole row, and the click goes
        // to that row.
        developer.recyclerView.findContainingItemView(found.first())!!.performClick()
        runFor(20_000) { top(activity) is AbTestingController }
        assertTrue(top(activity) is AbTestingController)
    }

    @Test
    fun switchingTheEnvironmentSignsOutAndSchedulesTheRestart() {
        StartRun.signIn()
        val activity = StartRun.launch { "MainController" in it }.first
        MainNavigator(activity, activity.appPrefs).goToDeveloper()
        val environmentRow = { (top(activity) as? DeveloperController)?.recyclerView?.findViewHolderForAdapterPosition(0)?.itemView }
        runFor(20_000) { environmentRow() != null }
        // Takes the first environment that differs from the current one, so the switch is a real
        // change.
        val other = Environment.values().first { it != activity.appPrefs.fmEnvironment }
        environmentRow()!!.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog position is the chosen name's index in this fixed list, which the test
        // expects to match the dialog's item order.
        dialog.listView.performItemClick(null, listOf("STAGE", "TESTING", "PRODUCTION").indexOf(other.name), 0)
        // Kept so the finally block can put the original SecurityManager back.
        val before = System.getSecurityManager()
        var restarted = false
        // checkPermission allows everything; checkExit records the exit and throws, so System.exit
        // raises an exception here instead of stopping the JVM.
        System.setSecurityManager(object : SecurityManager() { // the restart's System.exit would end the test run
            override fun checkPermission(perm: Permission) = Unit
            override fun checkExit(status: Int) { restarted = true; throw SecurityException("exit $status") }
        })
        try {
            // Confirming triggers the sign-out and restart, and runFor waits until the exit
            // attempt has been recorded.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            runFor(20_000) { restarted }
        } finally {
            System.setSecurityManager(before)
        }
        // Even though the exit was blocked, the new environment is stored and the user is no
        // longer logged in.
        assertEquals(other, activity.appPrefs.fmEnvironment)
        assertFalse((activity.application as FMApplication).userPrefs.isLoggedIn())
        assertTrue(restarted)
    }

    @Test
    fun reportAProblemHandsTheMailAppTheDiagnosticsThroughTheAppsFileProvider() {
        val activity = fromDrawer(R.id.tvReportProblem)
        // The activity started is a chooser, and Intent.createChooser keeps the actual send intent
        // in EXTRA_INTENT.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val file = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        assertEquals("content", file.scheme) // from Android 7.0 a file:// Uri leaving the app throws FileUriExposedException
        // Reads the attachment back through the ContentResolver, and its text must begin with the
        // userId line.
        assertTrue(activity.contentResolver.openInputStream(file)!!.reader().readText().startsWith("userId: "))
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
