package com.zalvovik.screen.profile.qr

import android.view.View
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.StartRun.Companion.runFor
import com.zalvovik.StartRun.Companion.texts
import com.zalvovik.screen.profile.qr.view.QRCodeController
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The member's QR code from the drawer header: the signed-in user's numeric id and name under the code. */
@RunWith(RobolectricTestRunner::class)
class MemberCodesScreenTest {

    @Test
    fun drawerHeaderQrButtonShowsTheMembersCard() {
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }

        activity.findViewById<View>(R.id.btnQrCode).performClick()
        runFor(10_000) { (activity.router.backstack.last().controller() as? QRCodeController)?.view?.let { "1002" in texts(it) } == true }
        val qr = activity.router.backstack.last().controller()
        assertEquals(QRCodeController::class.java, qr.javaClass)
        assertTrue(texts(qr.view!!).toString(), texts(qr.view!!).containsAll(listOf("1002", "Dana Demo")))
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
