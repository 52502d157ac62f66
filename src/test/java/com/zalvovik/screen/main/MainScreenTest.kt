package com.zalvovik.screen.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalvovik.StartRun
import com.zalvovik.screen.main.main.view.MainController
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main tabs from the app's start (signed in): the backend's menu categories as tabs, each a feed page of its products. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun tabsAreTheMenuCategoriesAndTheFeedPageShowsTheirProducts() {
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }
        val main = activity.router.backstack.last().controller() as MainController
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && texts(main.viewPager).none { "29.99" in it }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(listOf("Women", "Home"), (0 until 2).map { main.tabLayout.getTabAt(it)!!.text.toString() })
        // the first page (Women) lists the category's products with their prices
        assertTrue(texts(main.viewPager).toString(), texts(main.viewPager).any { "29.99" in it })
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StartRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StartRun.stopBackend()
    }
}
