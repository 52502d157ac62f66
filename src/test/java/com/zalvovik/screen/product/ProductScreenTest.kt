package com.zalvovik.screen.product

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.support.v7.widget.RecyclerView
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.screen.main.main.view.MainController
import com.zalvovik.screen.product.view.controller.ProductController
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The product card from the app's start: a tap on a product of the main feed (Women) opens it. */
@RunWith(RobolectricTestRunner::class)
class ProductScreenTest {

    @Test
    fun cardShowsTheProductsColoursAndSizesAndTheyArePicked() {
        val card = openCard("29.99")
        idleUntil { card.view != null && texts(card.view!!).any { "29.99" in it } }
        val v = card.view!!
        val colors = v.findViewById<RecyclerView>(R.id.rvColorPick)!!
        // the backend's two colours (red, blue) as chips, and its sizes S and M
        assertEquals(2, colors.childCount)
        assertTrue(texts(v).containsAll(listOf("S", "M")))
        colors.getChildAt(1).performClick()
        var size: View? = find(v.findViewById(R.id.sizePickerView)!!, "M")
        while (size != null && !size.hasOnClickListeners()) size = size.parent as? View
        size!!.performClick()
        idleUntil { texts(v).contains("Blue") }
        assertTrue(texts(v).containsAll(listOf("Blue", "M")))
        // a money purchase is not held back by the points balance
        assertEquals(listOf("Add to cart"), texts(v.findViewById(R.id.btnAddToCart)!!))
    }

    private fun openCard(price: String): ProductController {
        StartRun.signIn()
        val (activity, shown) = StartRun.launch { "MainController" in it }
        val main = activity.router.backstack.last().controller() as MainController
        idleUntil { find(main.viewPager, price) != null }
        var row: View? = find(main.viewPager, price)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idleUntil { "ProductController" in shown }
        assertEquals("ProductController", shown.last())
        return activity.router.backstack.last().controller() as ProductController
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { text in it.text.toString() }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StartRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StartRun.stopBackend()
    }
}
