/*
 * Walks a new user's onboarding screens through MainActivity against a shared backend: sign-in,
 * sign-up, skipping, password restore, the opt-in, social sign-in and an in-store push. Each case
 * finds the top controller on the router's backstack and clicks views inside that controller's own
 * view. The click helper always lets the app run for 3 seconds afterwards. Longer outcomes are
 * polled for up to 20 seconds, and backend state is seeded or read through StartRun.backend.
 */
package com.zalvovik.screen.becomemember

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.support.design.widget.TextInputLayout
import com.bluelinelabs.conductor.Controller
import com.zalvovik.FMApplication
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.StartRun.Companion.backend
import com.zalvovik.StartRun.Companion.runFor
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.auth.signin.view.controller.AuthController
import com.zalvovik.screen.becomemember.view.BecomeMemberController
import com.zalvovik.screen.auth.signup.view.controller.SignUpController
import com.zalvovik.screen.congratulation.CongratulationDialogController
import com.zalvovik.screen.main.main.view.MainController
import com.zalvovik.screen.optin.view.OptInController
import com.zalvovik.screen.pickgender.view.PickGenderController
import com.zalvovik.screen.profile.restorepassword.RestorePasswordController
import com.zalvovik.screen.instore.view.controller.InStoreOnboardingController
import com.zalvovik.screen.profile.scanner.view.QrBarcodeScannerController
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import org.robolectric.RuntimeEnvironment
import com.zalvovik.domain.model.NotificationModel
import com.zalvovik.firebase.NotificationIntentFactory

/** A new user's onboarding screens, from BecomeMember where the start leaves them. */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {

    @Test
    fun signInWithEmailReachesPickGender() {
        val activity = start()
        click(activity, R.id.btnSignIn)
        val auth = top(activity) as AuthController
        auth.etEmail.setText("anna@shop.test")
        auth.etPassword.setText("wrong123") // refused: the screen says so (for a while) and stays usable
        auth.btnLogIn.performClick()
        // The refusal message is polled across the whole window, not just the auth controller's
        // view. If it never comes, the assertion lists every text on screen.
        runFor(20_000) { "Wrong e-mail or password" in StartRun.texts(activity.window.decorView) }
        assertTrue(StartRun.texts(activity.window.decorView).toString(), "Wrong e-mail or password" in StartRun.texts(activity.window.decorView))
        // The same form, now with the right password, must still work after the refusal.
        auth.etPassword.setText("secret123")
        click(activity, R.id.btnLogIn)
        runFor(20_000) { top(activity) is PickGenderController }
        assertEquals("PickGenderController", top(activity)!!.javaClass.simpleName)
    }

    @Test
    fun signUpWithEmailThenPickedGenderOpensShopWithFirstPoints() {
        val activity = start()
        click(activity, R.id.btnEmailSignUp)
        val signUp = top(activity) as SignUpController
        signUp.etFirstName.setText("Mia")
        signUp.etLastName.setText("Lind")
        signUp.etEmail.setText("mia@shop.test")
        signUp.etPassword.setText("secret123")
        // The confirmation field is looked up by id inside the controller's view.
        val confirm = signUp.view!!.findViewById<EditText>(R.id.etConfirmPassword)
        confirm.setText("secret124") // a mismatch is refused with the form's message
        click(activity, R.id.btnSignUp)
        // The mismatch is reported on the confirmation field itself, and the sign-up form stays on
        // top.
        assertEquals("The passwords do not match", signUp.view!!.findViewById<TextInputLayout>(R.id.tilConfirmPassword).error?.toString())
        assertTrue(top(activity) is SignUpController)
        confirm.setText("secret123")
        click(activity, R.id.btnSignUp)
        runFor(20_000) { top(activity) is PickGenderController }
        click(activity, R.id.ivGenderFemale)
        click(activity, R.id.btnGoToShopping)
        // Only MainController with the dialog above it may remain on the backstack, so the sign-up
        // and gender screens were replaced rather than left underneath.
        runFor(20_000) { top(activity) is CongratulationDialogController }
        assertEquals(listOf("MainController", "CongratulationDialogController"),
                activity.router.backstack.map { it.controller().javaClass.simpleName })
        // The dialog's title states the first 150 points.
        assertEquals("Hooray! You gained your first 150 points", (top(activity) as CongratulationDialogController).tvTitle.text.toString())
        // View products closes the dialog and leaves MainController as the only screen.
        click(activity, R.id.btnViewProducts)
        assertEquals(listOf("MainController"), activity.router.backstack.map { it.controller().javaClass.simpleName })
    }

    @Test
    fun deletingTheFirstLetterOfTheSignUpFirstNameKeepsTheCursorThereAfterItIsCapitalized() {
        val activity = start()
        click(activity, R.id.btnEmailSignUp)
        val firstName = (top(activity) as SignUpController).etFirstName
        firstName.setText("Ann")
        firstName.text.delete(0, 1) // "nn", rewritten to "Nn"
        assertEquals("Nn", firstName.text.toString())
        // After the rewrite the cursor stays at 0, where the deleted letter was, and not at the
        // end of the text.
        assertEquals(0, firstName.selectionStart)
    }

    @Test
    fun skippingSignUpAndGenderOpensTheShop() {
        val activity = start()
        // Skip also leads to PickGender. Going shopping there without picking a gender still opens
        // MainController.
        click(activity, R.id.btnSkip)
        runFor(20_000) { top(activity) is PickGenderController }
        click(activity, R.id.btnGoToShopping)
        runFor(20_000) { top(activity) is MainController }
        assertEquals("MainController", top(activity)!!.javaClass.simpleName)
    }

    @Test
    fun forgottenPasswordOpensRestoreWithTheTypedEmail() {
        val activity = start()
        click(activity, R.id.btnSignIn)
        (top(activity) as AuthController).etEmail.setText("anna@shop.test")
        // The restore screen opens with the address that was typed on the sign-in form.
        click(activity, R.id.tvForgotPassword)
        assertEquals("anna@shop.test", (top(activity) as RestorePasswordController).etEmail.text.toString())
    }

    @Test
    fun signedInUserAnswersTheOptInAtStartAndItIsSaved() {
        StartRun.signIn(optIn = false, email = "ben@shop.test") // a user of its own: the other tests' sign-ins answer the opt-in
        val activity = StartRun.launch { "OptInController" in it }.first
        assertEquals("the opt-in is the root, so Back leaves the app", 1, activity.router.backstackSize)
        (top(activity) as OptInController).checkbox.isChecked = true
        // Continue is pressed with the box ticked, and the answer is then checked at the backend
        // rather than in the app.
        click(activity, R.id.btnContinue)
        runFor(20_000) { top(activity) is MainController }
        assertTrue(top(activity) is MainController)
        // the backend got the answer: the user's subscription, subscribed
        val answer = backend("GET", "v1/user-doi?email=ben@shop.test")
        // The backend's reply is the assertion's message, so a failure shows what it returned.
        assertTrue(answer, "\"subscribed\":1" in answer)
    }

    @Test
    fun continueOnTheOptInStopsTakingTapsAtOnce() {
        StartRun.signIn(optIn = false, email = "anna@shop.test")
        // The controller is taken from the launched activity as soon as the opt-in shows.
        val optIn = top(StartRun.launch { "OptInController" in it }.first) as OptInController
        // From here on, every io scheduler requested is a fresh TestScheduler that is never
        // advanced, so the backend call stays pending. finally restores the default so later tests
        // get a real io scheduler.
        RxJavaPlugins.setIoSchedulerHandler { TestScheduler() } // the backend has not answered yet
        try {
            optIn.btnContinue.performClick()
            // The button must stop taking taps within the click itself, before any answer arrives.
            assertFalse("a second tap would send the answer again", optIn.btnContinue.isClickable)
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
    }

    @Test
    fun googleAndFacebookButtonsOpenTheirSignInAndNotSignedInStaysOnBecomeMember() {
        val activity = start()
        click(activity, R.id.btnLoginWithGoogle)
        // The Google button starts Google's sign-in hub for a result. nextStartedActivityForResult
        // takes that start off the shadow's queue.
        val google = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.intent.component!!.className)
        // the sign-in's answer: not signed in, as its screen answers a cancel
        shadowOf(activity).receiveResult(google.intent, Activity.RESULT_CANCELED,
                Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
        // The Google result is a cancel with a SIGN_IN_CANCELLED status. The Facebook button then
        // starts FacebookActivity, which is answered with a plain cancel and no data.
        click(activity, R.id.btnLoginWithFacebook)
        val facebook = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, facebook.intent.component!!.className)
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_CANCELED, Intent())
        // The condition is never true, so a full second passes for both cancels to be handled
        // before the screen is checked.
        runFor(1_000) { false }
        assertTrue(top(activity) is BecomeMemberController)
    }

    @Test
    fun qrCodePushToAShopperInGermanyOpensInStoreOnboardingWhoseStartOpensTheScanner() {
        StartRun.signIn()
        val app = RuntimeEnvironment.getApplication() as FMApplication
        // the user's profile on the backend says Germany (the start syncs it)
        backend("POST", "v1/user/personalization", """{"countryId":"de"}""")
        // The push intent for type 19 is the launch intent itself, and the launch waits until
        // InStoreOnboardingController shows.
        val activity = StartRun.launch(NotificationIntentFactory.createIntent(app, NotificationModel(type = 19))) {
            "InStoreOnboardingController" in it }.first
        click(activity, R.id.btnStartAddingProducts)
        // The onboarding counts as passed as soon as its start button has been clicked.
        assertTrue(activity.appPrefs.isInStoreOnboardingPassed)
        // the in-store scanner takes the onboarding's place
        runFor(20_000) { top(activity) is QrBarcodeScannerController }
        assertTrue(top(activity) is QrBarcodeScannerController)
        assertTrue(activity.router.backstack.none { it.controller() is InStoreOnboardingController })
        // back on the main screen, its scanner icon opens the scanner now that the onboarding is passed
        activity.onBackPressed()
        app.userPrefs.setInStoreModeEnabledManually(true) // as the developer options' in-store switch does
        // Back from the scanner must land on MainController. The poll waits until its scanner icon
        // is actually shown before the icon is tapped.
        runFor(20_000) { (top(activity) as? MainController)?.ivScanner?.isShown == true }
        (top(activity) as MainController).ivScanner.performClick()
        runFor(20_000) { top(activity) is QrBarcodeScannerController }
        assertTrue(top(activity) is QrBarcodeScannerController)
    }

    companion object {
        /**
         * Launches without a sign-in and waits for BecomeMemberController.
         */
        fun start(): MainActivity = StartRun.launch { "BecomeMemberController" in it }.first

        /**
         * Returns null on an empty backstack. Callers either use !! or check the type.
         */
        fun top(activity: MainActivity): Controller? = activity.router.backstack.lastOrNull()?.controller()

        /**
         * Clicks a view inside the top controller's own view, so an id that exists only on another
         * screen throws. The never-true 3 second wait that follows lets the click's work run.
         */
        fun click(activity: MainActivity, id: Int) {
            top(activity)!!.view!!.findViewById<View>(id).performClick()
            runFor(3_000) { false }
        }

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartRun.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartRun.stopBackend()
    }
}
