/*
 * Robolectric tests of the loyalty screens, reached in three ways: the drawer's profile button, a
 * getPoints push notification, and the main screen's points tab for a shopper who skipped
 * membership. Backend state is prepared before launch by calling backend() directly, and the
 * launched screens then load it. These calls cover the app-opening points, a found loot box and a
 * newsletter subscription. runFor pumps the app until a condition holds. Assertions pass the
 * screen's texts as the failure message, so a failing test prints what was shown. The backend
 * starts once before the class and stops after it.
 */
package com.zalvovik.screen.loyalty

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.StartRun.Companion.backend
import com.zalvovik.StartRun.Companion.runFor
import com.zalvovik.StartRun.Companion.texts
import com.zalvovik.data.auth.session.PushMapper
import com.zalvovik.firebase.NotificationIntentFactory
import com.zalvovik.firebase.push.PushFactory
import com.bluelinelabs.conductor.Controller
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.auth.signup.view.controller.SignUpController
import com.zalvovik.screen.congratulation.CongratulationDialogController
import com.zalvovik.screen.loyalty.getpoints.LoyaltyGetPointsController
import com.zalvovik.screen.loyalty.howitworks.view.controller.LoyaltyHowItWorksController
import com.zalvovik.screen.main.main.view.MainController
import com.zalvovik.screen.main.main.view.MainPagerAdapter
import com.zalvovik.screen.pickgender.view.PickGenderController
import com.zalvovik.screen.loyaltyprofile.main.view.LoyaltyProfileController
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The loyalty profile from the drawer header (the signed-in user's points and their history), the ways to get points and how the points work. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyScreenTest {

    @Test
    fun profileShowsPointsAndTheirHistory() {
        StartRun.signIn()
        // the day's app opening earns the seeded user (5 000 points) 10 more, as the stand-in's points rules say
        backend("POST", "v1/bonuses/users/openApp", "{}")
        val (activity, _) = StartRun.launch { "MainController" in it }

        // The profile button belongs to the activity's layout, so it is looked up from the
        // activity rather than from a controller's view.
        activity.findViewById<View>(R.id.vProfileButton).performClick()
        runFor(10_000) { activity.router.backstack.last().controller() is LoyaltyProfileController }
        val profile = activity.router.backstack.last().controller() as LoyaltyProfileController
        // Tab 1 of the profile shows the points history.
        profile.tlTabs.getTabAt(1)!!.select()
        val opened = "You received +10 points for opening the app"
        runFor(10_000) { opened in texts(profile.view!!) }
        // The balance is written with a space between thousands: 5 000 seeded plus 10 for opening
        // the app gives "5 010".
        assertEquals("5 010", profile.tvPointsBalance.text.toString())
        assertTrue(texts(profile.view!!).toString(), opened in texts(profile.view!!))
    }

    @Test
    fun aFoundTreasureShowsInTheHistoryWithItsAmountInBold() {
        StartRun.signIn(email = "anna@shop.test")
        // The signed-in user's id is read from data.id of the current-user response, because the
        // loot box route takes that id in its path.
        val id = JsonParser().parse(backend("GET", "v1/user/current")).asJsonObject["data"].asJsonObject["id"].asString
        // Records a loot box of 50 points of type feed for that user before the app starts.
        backend("POST", "v1/bonuses/users/$id/find_loot_box", """{"amount":50,"type":"feed"}""")
        val (activity, _) = StartRun.launch { "MainController" in it }

        activity.findViewById<View>(R.id.vProfileButton).performClick()
        runFor(10_000) { activity.router.backstack.last().controller() is LoyaltyProfileController }
        val profile = activity.router.backstack.last().controller() as LoyaltyProfileController
        profile.tlTabs.getTabAt(1)!!.select()
        val found = "Found a treasure: 50 hidden points"
        // Recursively returns the first TextView whose whole text equals the expected entry, or
        // null if the tree has none.
        fun entry(v: View): TextView? = if (v is TextView && v.text.toString() == found) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { entry(g.getChildAt(it)) } }
        runFor(10_000) { entry(profile.view!!) != null }
        val text = entry(profile.view!!)!!.text as Spanned
        // Exactly one bold StyleSpan must exist; single throws if there are none or several.
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single { it.style == Typeface.BOLD }
        // The bold span covers just the amount part of the entry.
        assertEquals("50 hidden points", text.substring(text.getSpanStart(bold), text.getSpanEnd(bold)))
    }

    @Test
    fun getPointsPushListsTheBackendsWaysToEarnPoints() {
        StartRun.signIn()
        // Builds a getPoints push from its custom-data JSON, with a title and a body. It is then
        // mapped to a notification intent, so the app launches as if from a tapped notification.
        val push = PushFactory.getPushFromCustomData(PushFactory.getDataFromPush("""{"type":"getPoints"}"""), "Points", "Get more")
        val app = RuntimeEnvironment.getApplication()
        val (activity, _) = StartRun.launch(NotificationIntentFactory.createIntent(app, PushMapper().map(push)!!)) { "LoyaltyGetPointsController" in it }

        // Looks up the getPoints controller anywhere in the backstack, since it need not be on
        // top. Exactly one such controller must be present.
        val screen = { activity.router.backstack.map { it.controller() }.filterIsInstance<LoyaltyGetPointsController>().single() }
        runFor(10_000) { "Write a review" in texts(screen().view!!) }
        val shown = texts(screen().view!!)
        // containsAll checks that each way and its reward appear, in any order among the other
        // texts.
        assertTrue(shown.toString(), shown.containsAll(listOf("Sign up", "Receive 100 points", "Write a review", "Receive 50 points",
            "Open app daily points", "Receive 10 points daily", "Purchase products")))
    }

    @Test
    fun howItWorksFromTheRedeemPointsTabOfAShopperWithoutAccountShowsTheBackendsSignUpPoints() {
        val (activity, top) = howItWorksWithoutAccount()

        val signUpPoints = "Become a member and get 100 points" // the backend's registration points (the screen's default: 150)
        // Three cards must be in the adapter before the third one, which holds the sign-up points,
        // can be scrolled into view. Only bound rows contribute texts.
        runFor(10_000) { (top() as? LoyaltyHowItWorksController)?.rvGetPoints?.adapter?.itemCount == 3 }
        (top() as LoyaltyHowItWorksController).rvGetPoints.scrollToPosition(2)
        runFor(10_000) { signUpPoints in texts(top().view!!) }
        assertTrue(texts(top().view!!).toString(), top() is LoyaltyHowItWorksController && signUpPoints in texts(top().view!!))
        // its "learn more" opens the loyalty sign-up, which offers the same points
        (top() as LoyaltyHowItWorksController).tvGetPoints.performClick()
        // Waits until the sign-up screen has filled its loyalty label, which shows the backend's
        // points.
        runFor(10_000) { (top() as? SignUpController)?.tvLoyaltyLabel?.text?.isNotEmpty() == true }
        val signUp = top() as SignUpController
        assertEquals("Claim your first 100 points", signUp.tvLoyaltyLabel.text.toString())
        // isShown requires the views and all their parents to be visible, not just the labels
        // themselves.
        assertTrue(signUp.tvLoyaltyLabel.isShown && signUp.tvYouWillReceive.isShown)
    }

    @Test
    fun aShopperWithoutAccountSigningUpByEmailFromHowItWorksIsCongratulatedOnTheFirstPoints() {
        val (activity, top) = howItWorksWithoutAccount()
        runFor(10_000) { top() is LoyaltyHowItWorksController }
        (top() as LoyaltyHowItWorksController).tvGetPoints.performClick()
        runFor(10_000) { top() is SignUpController }
        // an email already on the newsletter, so the sign-up asks no opt-in
        backend("POST", "v1/user-doi", """{"email":"lena@shop.test","subscribed":true}""")
        // Fills every field of the sign-up form; the confirm field has no property, so it is found
        // by id.
        val signUp = top() as SignUpController
        signUp.etFirstName.setText("Lena")
        signUp.etLastName.setText("Berg")
        signUp.etEmail.setText("lena@shop.test")
        signUp.etPassword.setText("secret123")
        signUp.view!!.findViewById<EditText>(R.id.etConfirmPassword).setText("secret123")
        signUp.btnSignUp.performClick()
        // Sign-up runs several backend calls, hence the longer wait.
        runFor(20_000) { top() is CongratulationDialogController }
        // After sign-up the backstack is exactly the main screen plus the dialog. The how-it-works
        // and sign-up screens are no longer on it.
        assertEquals(listOf("MainController", "CongratulationDialogController"),
                activity.router.backstack.map { it.controller().javaClass.simpleName })
    }

    /** A shopper who skipped becoming a member taps how-it-works on the points tab; the activity and its top controller. */
    private fun howItWorksWithoutAccount(): Pair<MainActivity, () -> Controller> {
        // Launching without signIn stops at the become-member screen.
        val (activity, _) = StartRun.launch { "BecomeMemberController" in it }
        // top is a lambda, so every call reads whatever controller is on top at that moment.
        val top = { activity.router.backstack.last().controller() }
        // Skipping membership leads to gender picking, and going shopping from there leads to the
        // main screen.
        top().view!!.findViewById<View>(R.id.btnSkip).performClick()
        runFor(20_000) { top() is PickGenderController }
        top().view!!.findViewById<View>(R.id.btnGoToShopping).performClick()
        // Returns the points tab's index among the pager adapter's categories. It answers -1 while
        // the main screen, its adapter or that category is missing.
        val points = { ((top() as? MainController)?.viewPager?.adapter as MainPagerAdapter?)?.categories?.indexOfFirst { it.id == "points" } ?: -1 }
        runFor(20_000) { points() >= 0 }
        val main = top() as MainController
        main.tabLayout.getTabAt(points())!!.select()
        // The how-it-works button belongs to the points page, which appears in the main view only
        // after the tab is selected.
        runFor(10_000) { main.view!!.findViewById<View>(R.id.btnShowHowItWorks) != null }
        main.view!!.findViewById<View>(R.id.btnShowHowItWorks).performClick()
        return activity to top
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
