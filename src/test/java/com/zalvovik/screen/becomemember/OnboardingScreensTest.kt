package com.zalvovik.screen.becomemember

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.auth.signin.view.controller.AuthController
import com.zalvovik.screen.auth.signup.view.controller.SignUpController
import com.zalvovik.screen.congratulation.CongratulationDialogController
import com.zalvovik.screen.pickgender.view.PickGenderController
import com.zalvovik.screen.profile.restorepassword.RestorePasswordController
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A new user's onboarding screens, from BecomeMember where the start leaves them. */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {

    @Test
    fun signInWithEmailReachesPickGender() {
        val activity = start()
        click(activity, R.id.btnSignIn)
        val auth = top(activity) as AuthController
        auth.etEmail.setText("anna@shop.test")
        auth.etPassword.setText("secret123")
        click(activity, R.id.btnLogIn)
        waitFor { top(activity) is PickGenderController }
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
        click(activity, R.id.btnSignUp)
        waitFor { top(activity) is PickGenderController }
        click(activity, R.id.ivGenderFemale)
        click(activity, R.id.btnGoToShopping)
        waitFor { top(activity) is CongratulationDialogController }
        assertEquals(listOf("MainController", "CongratulationDialogController"),
                activity.router.backstack.map { it.controller().javaClass.simpleName })
    }

    @Test
    fun forgottenPasswordOpensRestoreWithTheTypedEmail() {
        val activity = start()
        click(activity, R.id.btnSignIn)
        (top(activity) as AuthController).etEmail.setText("anna@shop.test")
        click(activity, R.id.tvForgotPassword)
        assertEquals("anna@shop.test", (top(activity) as RestorePasswordController).etEmail.text.toString())
    }

    companion object {
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }

        fun start(): MainActivity = StartRun.launch { "BecomeMemberController" in it }.first

        fun top(activity: MainActivity): Controller? = activity.router.backstack.lastOrNull()?.controller()

        fun click(activity: MainActivity, id: Int) {
            top(activity)!!.view!!.findViewById<View>(id).performClick()
            waitFor { false }
        }

        fun waitFor(ms: Long = 3_000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + ms
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            } while (!done() && System.currentTimeMillis() < end)
        }

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartRun.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartRun.stopBackend()
    }
}
