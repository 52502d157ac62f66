package com.zalvovik.screen.wheel

import android.view.View
import android.widget.TextView
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.screen.main.main.view.MainController
import com.zalvovik.screen.main.main.view.MainPagerAdapter
import com.zalvovik.screen.wheel.view.controller.WheelController
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wheel tab from the app's start (signed in): the game loads, a spin asks the backend, which picks the prize. */
@RunWith(RobolectricTestRunner::class)
class WheelScreenTest {

    private fun openWheel(): WheelController {
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }
        val main = activity.router.backstack.last().controller() as MainController
        val tab = (0 until main.tabLayout.tabCount).first { main.tabLayout.getTabAt(it)!!.text.isNullOrEmpty() }
        main.tabLayout.getTabAt(tab)!!.select()
        var wheel: WheelController? = null
        // the wheel shows once the game has loaded (the start loads it twice: at the screen's start and for the user)
        val spin = { wheel?.view?.findViewById<View>(R.id.tvSpin)?.isShown == true }
        StartRun.runFor(20_000) {
            wheel = main.childRouters.mapNotNull { it.getControllerWithTag(MainPagerAdapter.PREDEFINED_CATEGORY_ID_SPIN_THE_WHEEL) }
                .firstOrNull() as WheelController?
            spin()
        }
        StartRun.runFor(1_000) { false }
        assertTrue(spin())
        return wheel!!
    }

    @Test
    fun spinShowsThePrizeTheBackendRolled() {
        val view = openWheel().view!!
        view.findViewById<View>(R.id.tvSpin).performClick()
        StartRun.runFor(20_000) { view.findViewById<View>(R.id.congratulationsLayout).isShown }
        assertTrue(view.findViewById<View>(R.id.congratulationsLayout).isShown)
        // the prize is the one POST v1/wof/roll picked among the wheel's sectors (the seeded discounts)
        val won = view.findViewById<TextView>(R.id.productsNumber).text.toString()
        assertTrue(won, Regex("(\\d+) .*").matchEntire(won)!!.groupValues[1].toInt() in listOf(5, 10, 15, 20, 30, 50))
        assertTrue(view.findViewById<View>(R.id.playNow).isShown)
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StartRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StartRun.stopBackend()
    }
}
