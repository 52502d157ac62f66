package com.zalvovik.screen.main.page

import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.StartRun
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen's category tabs, each a feed page that loads its products from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedPageStartTest {

    @Test
    fun signedInUserSeesEachTabsFeedProducts() {
        StartRun.signIn()
        val (activity, shown) = StartRun.launch { "MainController" in it }
        assertEquals("MainController", shown.last())

        val pager = activity.findViewById<ViewPager>(R.id.view_pager_main)
        assertEquals(View.VISIBLE, pager.visibility)
        val lists = (0 until pager.childCount).map { (pager.getChildAt(it) as ViewGroup).findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(lists.isNotEmpty())
        lists.forEach { assertTrue(it.adapter!!.itemCount > 0) }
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
