package com.zalvovik.screen.wheel

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.TextView
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.main.main.view.MainController
import com.zalvovik.screen.main.main.view.MainPagerAdapter
import com.zalvovik.screen.product.view.controller.ProductController
import com.zalvovik.screen.wheel.view.controller.WheelController
import com.zalvovik.screen.wheelfaq.WheelFaqController
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wheel tab from the app's start (signed in): the game loads, a spin asks the backend, which picks the prize. */
@RunWith(RobolectricTestRunner::class)
class WheelScreenTest {

    /** The wheel of [email]'s one game (each spin plays it, the FAQ's too). */
    private fun openWheel(email: String = "demo@shop.example"): WheelController {
        StartRun.signIn(email = email)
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

    /**
     * The display's next frame for the wheel's spin: the host does not always draw the window, and a view animation
     * only runs (and ends, which ends the spin) as it is drawn.
     */
    private fun frame(wheel: WheelController) =
        wheel.wheel.wheel.animation?.getTransformation(AnimationUtils.currentAnimationTimeMillis(), Transformation())

    @Test
    fun spinShowsThePrizeTheBackendRolled() {
        val wheel = openWheel()
        val view = wheel.view!!
        view.findViewById<View>(R.id.tvSpin).performClick()
        StartRun.runFor(20_000) { frame(wheel); view.findViewById<View>(R.id.congratulationsLayout).isShown }
        assertTrue(view.findViewById<View>(R.id.congratulationsLayout).isShown)
        // the prize is the one POST v1/wof/roll picked among the wheel's sectors (the seeded prizes' capacities)
        val won = view.findViewById<TextView>(R.id.productsNumber).text.toString()
        assertTrue(won, Regex("(\\d+) .*").matchEntire(won)!!.groupValues[1].toInt() in listOf(2, 3, 4, 5))
        assertTrue(view.findViewById<View>(R.id.playNow).isShown)
    }

    @Test
    fun howItWorksPagesThroughTheFaqWhoseSpinGoesBackToTheWheel() {
        val wheel = openWheel("anna@shop.test")
        wheel.view!!.findViewById<View>(R.id.tvHowItWorksLink).performClick()
        val router = (wheel.activity as MainActivity).router
        fun faq() = router.backstack.last().controller() as? WheelFaqController
        StartRun.runFor(20_000) { faq()?.view != null }
        val pages = faq()!!
        assertEquals("1 of 4", pages.tvPageNumber.text.toString())
        repeat(3) { pages.ivNextPage.performClick(); StartRun.runFor(500) { false } }
        assertEquals("4 of 4", pages.tvPageNumber.text.toString())
        assertFalse(pages.ivNextPage.isShown)
        pages.view!!.findViewById<View>(R.id.btnSpin).performClick()
        StartRun.runFor(20_000) { faq() == null }
        assertTrue(router.backstack.none { it.controller() is WheelFaqController })
    }

    @Test
    fun wonGamesPlayNowListsThePrizeProductsUnderTheirTimer() {
        val wheel = openWheel("ben@shop.test")
        val v = wheel.view!!
        v.findViewById<View>(R.id.tvSpin).performClick()
        StartRun.runFor(20_000) { frame(wheel); v.findViewById<View>(R.id.playNow).isShown }
        assertTrue(v.findViewById<View>(R.id.playNow).isShown)
        val won = v.findViewById<TextView>(R.id.productsNumber).text.toString().substringBefore(' ').toInt()
        v.findViewById<View>(R.id.playNow).performClick()
        // POST v1/wof/listing starts the prize's listing, GET v1/wof/products its products at the won discount
        fun rows() = (0 until wheel.rvFeeds.childCount).map { StartRun.texts(wheel.rvFeeds.getChildAt(it)).joinToString("|", postfix = "|")
            .filterNot { it.isWhitespace() } }.filter { "€" in it }
        StartRun.runFor(20_000) { wheel.rvFeeds.isShown && rows().any { "€79|" in it } }
        // the summer dress and the running shoes (list prices 49.99, 79) below their prices of 29.99 and 59.50
        val shown = rows().joinToString("")
        assertTrue(shown, "€49.99|" in shown && "€79|" in shown && "29.99" !in shown && "59.5" !in shown)
        assertTrue(wheel.wheelFeedTimer.isShown)
        // as many products as the prize's capacity, each badge the fall from its list price
        val products = { wheel.rvFeeds.adapter!!.let { a -> (0 until a.itemCount).count { a.getItemViewType(it) == 0 } } }
        StartRun.runFor(5_000) { products() == won }
        assertEquals(shown, won, products())
        val amounts = rows().map { row -> Regex("€([\\d.]+)").findAll(row).map { it.groupValues[1] }.sortedBy { it.toDouble() }.toList() }
        assertEquals(shown, amounts.map { (price, msrp) -> "-${Math.round((msrp.toDouble() - price.toDouble()) * 100 / msrp.toDouble())}%" },
            rows().map { Regex("-\\d+%").find(it)?.value })
        // the dress's card, opened from the listing, at its wheel price
        var row: View = wheel.rvFeeds.getChildAt(0)
        while (!row.hasOnClickListeners()) row = (row as ViewGroup).getChildAt(0)
        row.performClick()
        val router = (wheel.activity as MainActivity).router
        val price = amounts[0][0]
        StartRun.runFor(20_000) { (router.backstack.last().controller() as? ProductController)?.view?.let { price in StartRun.texts(it).joinToString() } == true }
        val card = router.backstack.last().controller()
        assertTrue(StartRun.texts(card.view!!).toString(), card is ProductController && price in StartRun.texts(card.view!!).joinToString())
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StartRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StartRun.stopBackend()
    }
}
