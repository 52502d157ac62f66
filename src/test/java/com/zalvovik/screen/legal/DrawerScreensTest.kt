package com.zalvovik.screen.legal

import android.view.View
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.domain.model.NotificationModel
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.becomemember.OnboardingScreensTest.Companion.click
import com.zalvovik.screen.becomemember.OnboardingScreensTest.Companion.texts
import com.zalvovik.screen.becomemember.OnboardingScreensTest.Companion.top
import com.zalvovik.screen.becomemember.OnboardingScreensTest.Companion.waitFor
import com.zalvovik.screen.notifications.NotificationsController
import com.zalvovik.screen.webview.WebViewController
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drawer's small screens of a signed-in user: legal pages, the inbox of saved pushes. */
@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest {

    private fun fromDrawer(item: Int): MainActivity {
        StartRun.signIn()
        val activity = StartRun.launch { "MainController" in it }.first
        activity.findViewById<View>(item).performClick()
        waitFor { false }
        return activity
    }

    @Test
    fun legalTermsOpenTheSitesTermsPage() {
        val activity = fromDrawer(R.id.menu_legal)
        click(activity, R.id.legacy_terms)
        val web = top(activity) as WebViewController
        assertEquals("Terms and conditions", web.toolbar.title.toString())
        assertTrue(shadowOf(web.webView).lastLoadedUrl, shadowOf(web.webView).lastLoadedUrl.contains("/terms?"))
    }

    @Test
    fun inboxListsASavedPush() {
        val activity = fromDrawer(R.id.menu_notifications)
        val inbox = top(activity) as NotificationsController
        inbox.notificationsRepository.saveNotification(NotificationModel(messageId = "m1", body = "Your order is on its way", type = 8),
                "m1", "push").subscribeOn(Schedulers.io()).blockingAwait()
        waitFor { "Your order is on its way" in texts(inbox.rvNotifications) }
        assertEquals("Your order is on its way", texts(inbox.rvNotifications).first())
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
