/*
 * Runs the in-store scanner end to end. scannerInAStore signs in and grants the camera. It opens
 * the scanner from the cart and refuses location through the RxPermissions fragment, which leads
 * to the store picker. It picks the first store and returns once the same scanner is back on top.
 * The tests then build a barcode with ZXing, turn it into a camera preview frame and pass it to
 * the scanner view's frame callback, then check which controller opens. The third test checks that
 * the main toolbar's scanner icon leads to onboarding instead.
 */
package com.zalvovik.screen.profile.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.view.View
import android.webkit.WebView
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.qrcode.QRCodeWriter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.StartRun.Companion.runFor
import com.zalvovik.StartRun.Companion.texts
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.instore.view.controller.InStoreOnboardingController
import com.zalvovik.screen.product.view.controller.ProductController
import com.zalvovik.screen.profile.scanner.view.QrBarcodeScannerController
import com.zalvovik.screen.selectstore.view.SelectStoreController
import com.zalvovik.screen.webview.WebViewController
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-store scanner from the cart's scanner icon: the store picked, a product's EAN read by the camera opens that product, a QR code its link. */
@RunWith(RobolectricTestRunner::class)
class ScannerScreenTest {

    /** The camera's preview frame (its luminance plane) showing [bars]. */
    private fun frame(bars: BitMatrix): ByteArray =
        ByteArray(bars.width * bars.height * 3 / 2) { i -> if (i < bars.width * bars.height && bars.get(i % bars.width, i / bars.width)) 0 else -1 }

    /** The scanner's camera shows [bars]. */
    private fun QrBarcodeScannerController.sees(bars: BitMatrix) {
        // The shadow camera's preview size is set to the barcode's size, so the camera reports the
        // same dimensions as the frame built from it.
        val camera = Camera.open()
        camera.parameters = camera.parameters.apply { setPreviewSize(bars.width, bars.height) }
        // The frame has one luminance byte per pixel plus half as many again for colour. For a 320
        // by 120 code that is 38,400 luminance bytes and 57,600 bytes in all. Dark modules are 0,
        // light ones -1, and the colour part is -1 throughout.
        scannerView.onPreviewFrame(frame(bars), camera)
    }

    /** Signed in, the in-store scanner from the cart's scanner icon, with the store picked by hand (location refused). */
    private fun scannerInAStore(): Pair<MainActivity, QrBarcodeScannerController> {
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }
        // The lambda reads the backstack again on every call, so each wait sees the current top
        // controller.
        val top = { activity.router.backstack.last().controller() }
        // The camera is granted in advance, so the only permission left to answer is location.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.menu_cart).performClick()
        // The test waits until the cart's view has the scanner icon before tapping it.
        runFor(10_000) { top().view?.findViewById<View>(R.id.ivBarcodeScanner) != null }
        top().view!!.findViewById<View>(R.id.ivBarcodeScanner).performClick()
        runFor(10_000) { top() is QrBarcodeScannerController }
        val scanner = top() as QrBarcodeScannerController

        // the system's permission dialog: location refused, so the store is picked by hand
        runFor(10_000) { activity.fragmentManager.findFragmentByTag("RxPermissions") != null }
        val permissions = activity.fragmentManager.findFragmentByTag("RxPermissions") as RxPermissions.RequestFragment
        // The denial is passed straight to the fragment's result callback, as the system dialog
        // would return it.
        permissions.onRequestPermissionsResult(42, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        // The test waits until the first store row's view holder is bound, since there is nothing
        // to tap before that.
        runFor(10_000) { (top() as? SelectStoreController)?.storeAddressPickerView?.addressesList?.findViewHolderForAdapterPosition(0) != null }
        val picker = top() as SelectStoreController
        picker.storeAddressPickerView.addressesList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.background).performClick()
        picker.tvSelectStore.performClick()
        // The comparison is by identity: the same scanner instance must be back on top after the
        // store is chosen.
        runFor(10_000) { top() === scanner }
        return activity to scanner
    }

    @Test
    fun eanReadInThePickedStoreOpensItsProduct() {
        val (activity, scanner) = scannerInAStore()
        val top = { activity.router.backstack.last().controller() }
        // The backend is expected to resolve this EAN-13 to the Summer dress, so the product card
        // opens on that product.
        scanner.sees(EAN13Writer().encode("4006381333931", BarcodeFormat.EAN_13, 320, 120))
        runFor(10_000) { (top() as? ProductController)?.view?.let { "Summer dress" in texts(it) } == true }
        assertTrue(top() is ProductController && "Summer dress" in texts(top().view!!))
    }

    @Test
    fun qrCodeWithTextOpensItsLink() {
        val (activity, scanner) = scannerInAStore()
        val top = { activity.router.backstack.last().controller() }
        // The QR code holds plain text rather than a URL; the expected page is that text appended
        // to a fixed address.
        scanner.sees(QRCodeWriter().encode("shelf-12", BarcodeFormat.QR_CODE, 240, 240))
        runFor(10_000) { top() is WebViewController }
        // The shadow WebView records the last URL loaded into it.
        assertEquals("http://qrq.me/shelf-12", shadowOf(top().view!!.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun mainScannerIconOpensTheInStoreOnboardingFirst() {
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }
        val top = { activity.router.backstack.last().controller() }
        val icon = activity.findViewById<View>(R.id.toolbar_scanner)
        // The test waits until the icon is shown, as a user could only tap it then.
        runFor(10_000) { icon.visibility == View.VISIBLE }
        icon.performClick()
        runFor(10_000) { top() is InStoreOnboardingController }
        // The class name is the failure message, so a failing run shows which controller opened
        // instead.
        assertTrue(top().javaClass.simpleName, top() is InStoreOnboardingController)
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
