/*
 * Sends push messages, the install referrer, a token refresh and the viewed-products job into the
 * app through the same components the system would start, under Robolectric, against a backend
 * that the companion starts once for the class. Services are found by their intent action in the
 * app's manifest and then created and started, so the code under test runs as its manifest entry
 * wires it. A push is followed end to end: the message becomes a notification, the inbox lists its
 * saved copy, and tapping it gives the MainActivity intent. Waits poll StartRun.runFor with a
 * condition for up to 10 seconds, and most are followed by an assertion of the same condition, so
 * a timeout still fails with a message.
 */
package com.zalvovik.firebase

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import com.zalvovik.FMApplication
import com.zalvovik.InstallReceiver
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.data.auth.session.PushMapper
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.NotificationModel
import com.zalvovik.domain.model.fromBundle
import com.zalvovik.firebase.push.PushFactory
import com.zalvovik.screen.notifications.NotificationsController
import com.zalvovik.domain.preferences.SharedAppPreferences
import com.zalvovik.domain.repository.ViewedProduct
import com.zalvovik.scheduler.ViewedProductsSenderService
import com.zalvovik.screen.activities.view.MainActivity
import com.google.firebase.iid.FirebaseInstanceId
import com.pushwoosh.Pushwoosh
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.math.BigDecimal
import org.joda.time.DateTime

/** Push, the install referrer and the background jobs, each through the manifest's component as the system starts it. */
@RunWith(RobolectricTestRunner::class)
class PushAndJobsTest {

    /**
     * Read on each access. The cast fails at once unless the application is FMApplication, whose
     * job dispatcher and repositories the tests use.
     */
    private val app get() = RuntimeEnvironment.getApplication() as FMApplication

    /** The manifest's service for [action], created and started with [intent] as the system does. */
    private fun startService(action: String, intent: Intent = Intent(action)): Service {
        // Asks the package manager which of the app's own services handle the action. single()
        // throws when none or more than one does, so a manifest that drops or duplicates the
        // handler fails here. The query always uses a bare intent with the action, while the given
        // intent with its extras is what the service receives.
        val name = app.packageManager.queryIntentServices(Intent(action).setPackage(app.packageName), 0).single().serviceInfo.name
        // The class is loaded by the name read from the manifest, so the cast cannot be checked.
        // create() then startCommand(0, 1) runs onCreate and then one onStartCommand with no flags
        // and start id 1.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().startCommand(0, 1).get()
    }

    @Test
    fun pushwooshMessageIsShownListedInTheInboxAndOpensMainActivityWithTheProduct() {
        // Sign-in comes before the message so that the later launch can wait for MainController
        // rather than the onboarding.
        StartRun.signIn()
        StartRun.installProviders(app)
        // Header and message become the notification's title and the inbox's text. The u extra
        // carries the custom JSON: type product with product_id p1, which the tap at the end turns
        // into pushType 2 and objectId p1.
        startService("com.google.firebase.MESSAGING_EVENT", Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("pw_msg", "1").putExtra("header", "Just for you").putExtra("message", "A new dress")
            .putExtra("u", """{"type":"product","product_id":"p1"}"""))
        val nm = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // single() fails if the service posted no notification or more than one.
        val shown = nm.allNotifications.single()
        assertEquals("Just for you", shadowOf(shown).contentTitle)
        // the drawer's Notifications lists the saved push
        val (activity, _) = StartRun.launch { "MainController" in it }
        activity.findViewById<View>(R.id.menu_notifications).performClick()
        var inbox: NotificationsController? = null
        // The top controller is read again on each poll because the click's navigation may not
        // have run yet. The wait ends once the inbox's view shows the pushed body.
        StartRun.runFor(10_000) { inbox = activity.router.backstack.last().controller() as? NotificationsController
            inbox?.view?.let { StartRun.texts(it).contains("A new dress") } == true }
        // The first argument prints every text on screen if the body never appeared.
        assertTrue(StartRun.texts(inbox!!.view!!).toString(), StartRun.texts(inbox!!.view!!).contains("A new dress"))
        // opening the notification: the saved one becomes the intent for MainActivity
        shown.contentIntent.send()
        var opened: Intent? = null
        // nextStartedActivity takes the intent off the shadow's queue, so it is kept in opened as
        // soon as it is non-null.
        StartRun.runFor(10_000) { opened = shadowOf(app).nextStartedActivity; opened != null }
        assertEquals(MainActivity::class.java.name, opened!!.component!!.className)
        assertEquals(2, opened!!.getIntExtra("pushType", 0))
        assertEquals("p1", opened!!.getStringExtra("objectId"))
    }

    @Test
    fun aNotificationTappedAfterANewerOneCameInOpensItsOwnScreen() {
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }
        activity.findViewById<View>(R.id.menu_notifications).performClick()
        StartRun.runFor(10_000) { activity.router.backstack.last().controller() is NotificationsController }
        val inbox = activity.router.backstack.last().controller() as NotificationsController
        // Writes straight into the inbox's repository on the io scheduler and blocks until the
        // write completes. sent is in epoch milliseconds, so n1 at 1 000 is older than n2 at 2
        // 000, and type decides which screen the row opens.
        fun save(id: String, body: String, type: Int, sent: Long) = inbox.notificationsRepository
            .saveNotification(NotificationModel(id, DateTime(sent), body, type = type), id, "push").subscribeOn(Schedulers.io()).blockingAwait()
        save("n1", "Your cart is waiting", 4, 1_000)
        // The wait watches the row count: 1 after the first save and 2 after the second.
        StartRun.runFor(10_000) { inbox.rvNotifications.childCount == 1 }
        save("n2", "Your orders", 8, 2_000) // the newer one is listed first
        StartRun.runFor(10_000) { inbox.rvNotifications.childCount == 2 }
        (0 until 2).map { inbox.rvNotifications.getChildAt(it) }.single { "Your cart is waiting" in StartRun.texts(it) }.performClick()
        // The tapped row is found by its text because the newer row is listed first. It must open
        // the screen for its own type 4, CartController, and not the screen of the type 8 row
        // above it.
        StartRun.runFor(10_000) { activity.router.backstack.last().controller() !is NotificationsController }
        assertEquals("CartController", activity.router.backstack.last().controller().javaClass.simpleName)
    }

    @Test
    fun listingPushOpensTheCategoryWithItsFilter() {
        // The same custom data a listing push carries is parsed by PushFactory, mapped to a
        // NotificationModel and turned into the intent a tap would send. No service or
        // notification is involved.
        val push = PushFactory.getPushFromCustomData(PushFactory.getDataFromPush(
            """{"type":"listing","category_id":"c1","query":{"price":{"from":"10","to":"20"},"color":["red"]}}"""), "Sale", "Red, 10 to 20")
        // map returns a nullable model, and the !! makes a push it cannot map fail here.
        val intent = NotificationIntentFactory.createIntent(app, PushMapper().map(push)!!)
        assertEquals("categoryId", intent.action)
        assertEquals("c1", intent.getStringExtra("objectId"))
        // The filter travels as a bundle extra and is read back with fromBundle. The price strings
        // 10 and 20 come back as BigDecimal bounds, and the color array comes back as one selected
        // color keyed red.
        val filter = FilterPayload.fromBundle(intent.getBundleExtra("filter"))!!
        assertEquals(listOf(BigDecimal("10"), BigDecimal("20")), listOf(filter.priceFrom, filter.priceTo))
        assertEquals(listOf("red"), filter.selectedColors.map { it.key })
    }

    @Test
    fun viewedProductsJobSendsThemToTheBackend() {
        StartRun.installProviders(app)
        // The app is started up to BecomeMember, with no sign-in, before the job runs.
        StartRun.launch { "BecomeMemberController" in it }
        // The service is built and created only. onStartJob is called directly below instead of
        // through onStartCommand, and the intent carries the job dispatcher's execute action.
        val service = Robolectric.buildService(ViewedProductsSenderService::class.java,
            Intent("com.firebase.jobdispatcher.ACTION_EXECUTE")).create().get()
        // Exactly one viewed product is queued, so the job has one item to send.
        service.viewedFeedProductsRepository.setItems(listOf(ViewedProduct("p1", "l1", "b1", 2999, 0)))
        // The job needs only its tag and service class. It is built with the app's dispatcher but
        // never scheduled.
        val job = app.firebaseJobDispatcher.newJobBuilder().setTag("viewed-products-sender")
            .setService(ViewedProductsSenderService::class.java).build()
        // true means the job goes on working after it returns, so the send happens in the
        // background and is waited for below.
        assertTrue(service.onStartJob(job))
        // the backend answered the send, and nothing was put back for another try
        val answered = { ShadowLog.getLogs().any { it.msg.startsWith("<-- 200") && it.msg.contains("v2/statistic/lazy/product") } }
        StartRun.runFor(10_000, answered)
        assertTrue(answered())
        assertEquals(0, service.viewedFeedProductsRepository.getCount())
    }

    @Test
    fun installReferrerRecordsTheInstallDate() {
        StartRun.installProviders(app)
        // The broadcast is addressed to the app's own package and has a referrer extra. The
        // referrer's value is not checked.
        val intent = Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName).putExtra("referrer", "utm_source=test")
        // The receiver is looked up before sending. single() fails unless exactly one manifest
        // receiver takes this action, and the cast requires that receiver to be an
        // InstallReceiver.
        val receiver = shadowOf(app).getReceiversForIntent(intent).single() as InstallReceiver
        app.sendBroadcast(intent)
        // Broadcasts are delivered on the main looper, so idling it runs onReceive before the
        // preference is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(receiver.userPreferences.isInstallDateSent())
        // The Pushwoosh tag is only polled for, up to 10 seconds, because it is not there as soon
        // as the preference is.
        StartRun.runFor(10_000) { Pushwoosh.getInstance().sentTags.containsKey("installDate") }
        assertTrue(Pushwoosh.getInstance().sentTags.containsKey("installDate"))
    }

    @Test
    fun tokenRefreshSavesTheToken() {
        StartRun.installProviders(app)
        // The service is started with the bare action. The token that FirebaseInstanceId reports
        // must then be the one saved in SharedAppPreferences, and the cast requires appRepository
        // to be that class.
        startService("com.google.firebase.INSTANCE_ID_EVENT")
        assertEquals(FirebaseInstanceId.getInstance().token, (app.appRepository as SharedAppPreferences).firebaseToken)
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
