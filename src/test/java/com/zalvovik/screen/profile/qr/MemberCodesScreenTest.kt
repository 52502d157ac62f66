/*
 * Follows three drawer entries in the running app: the QR card, the barcode and the
 * invite-a-friend promo code. Each test signs in, launches the app, taps the entry and uses runFor
 * to wait until the target controller shows an expected text before checking its views. The QR
 * test goes further: it takes the image URI from the image view's controller, downloads it with
 * the app's OkHttp client and decodes it with ZXing. The invite test also reads the system
 * clipboard after the copy button is tapped.
 */
package com.zalvovik.screen.profile.qr

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zalvovik.FMApplication
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.StartRun.Companion.runFor
import com.zalvovik.StartRun.Companion.texts
import com.zalvovik.screen.barcode.BarcodeController
import com.zalvovik.screen.invitefriend.view.controller.InviteFriendController
import com.zalvovik.screen.profile.qr.view.QRCodeController
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import okhttp3.Request
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO

/** The member's codes: the QR code from the drawer header, the barcode and the personal promo code from the drawer. */
@RunWith(RobolectricTestRunner::class)
class MemberCodesScreenTest {

    @Test
    fun drawerHeaderQrButtonShowsTheMembersCard() {
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }

        activity.findViewById<View>(R.id.btnQrCode).performClick()
        // The as? cast keeps the condition false while another controller is on top, and == true
        // turns a missing view into false.
        runFor(10_000) { (activity.router.backstack.last().controller() as? QRCodeController)?.view?.let { "1002" in texts(it) } == true }
        val qr = activity.router.backstack.last().controller()
        // The exact class is compared, so a subclass of QRCodeController would not pass.
        assertEquals(QRCodeController::class.java, qr.javaClass)
        assertEquals("1002", qr.view!!.findViewById<TextView>(R.id.qr_code_tv_user_id).text.toString())
        assertEquals("Dana Demo", qr.view!!.findViewById<TextView>(R.id.qr_code_tv_user_name).text.toString())
        // the card's image (GET v1/user/barcode as the image loader asks it): a PNG of the member's number as a QR code
        val url = Regex("uri=([^,}]+)").find((qr as QRCodeController).ivQrCode.controller.toString())!!.groupValues[1]
        val app = RuntimeEnvironment.getApplication() as FMApplication
        // The image is fetched through the application's own OkHttp client, and use closes the
        // response after the body is read.
        val png = app.okHttp.newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.bytes() }
        val image = ImageIO.read(ByteArrayInputStream(png))!!
        // Reads every pixel as ARGB in row order with a stride of one image width, the layout
        // RGBLuminanceSource expects.
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        // HybridBinarizer turns luminance into black and white for the reader; decode throws if it
        // finds no QR code, and that fails the test.
        assertEquals("1002", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))).text)
    }

    @Test
    fun drawerBarcodeShowsTheSignedInMembersNameWithoutSignIn() {
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }

        activity.menuBarcode.performClick()
        runFor(10_000) { (activity.router.backstack.last().controller() as? BarcodeController)?.view?.let { "Dana Demo" in texts(it) } == true }
        val barcode = activity.router.backstack.last().controller() as BarcodeController
        assertTrue(texts(barcode.view!!).toString(), "Dana Demo" in texts(barcode.view!!))
        // The barcode screen must show the member's name and offer no sign-in prompt.
        assertFalse(texts(barcode.view!!).toString(), "Sign in" in texts(barcode.view!!))
    }

    @Test
    fun inviteFriendShowsThePersonalPromoCodeAndCopiesIt() {
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }

        activity.menu50Off.performClick()
        runFor(10_000) { (activity.router.backstack.last().controller() as? InviteFriendController)?.view?.let { "BDAY20" in texts(it) } == true }
        val invite = activity.router.backstack.last().controller() as InviteFriendController
        // Empty texts are dropped, so the list checks only the visible labels and their order.
        assertEquals(listOf("BDAY20", "Copy link", "Send invites"), texts(invite.view!!).filter { it.isNotEmpty() })
        invite.tvCopyButton.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first clip item must be exactly the promo code, not a link containing it.
        assertEquals("BDAY20", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    companion object {
        /**
         * The backend runs for the whole class: it starts before the first test and stops after
         * the last one.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartRun.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartRun.stopBackend()
    }
}
