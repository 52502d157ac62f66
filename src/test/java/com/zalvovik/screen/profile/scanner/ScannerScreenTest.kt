package com.zalvovik.screen.profile.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalvovik.R
import com.zalvovik.StartRun
import com.zalvovik.StartRun.Companion.runFor
import com.zalvovik.StartRun.Companion.texts
import com.zalvovik.screen.product.view.controller.ProductController
import com.zalvovik.screen.profile.scanner.view.QrBarcodeScannerController
import com.zalvovik.screen.selectstore.view.SelectStoreController
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-store scanner from the cart's scanner icon: the store picked, a product's EAN read by the camera opens that product. */
@RunWith(RobolectricTestRunner::class)
class ScannerScreenTest {

    /** The camera's preview frame (its luminance plane) showing the EAN-13 [code]. */
    private fun frame(code: String, width: Int, height: Int): ByteArray {
        val bars = EAN13Writer().encode(code, BarcodeFormat.EAN_13, width, height)
        return ByteArray(width * height * 3 / 2) { i -> if (i < width * height && bars.get(i % width, i / width)) 0 else -1 }
    }

    @Test
    fun eanReadInThePickedStoreOpensItsProduct() {
        StartRun.signIn()
        val (activity, _) = StartRun.launch { "MainController" in it }
        val top = { activity.router.backstack.last().controller() }
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.menu_cart).performClick()
        runFor(10_000) { top().view?.findViewById<View>(R.id.ivBarcodeScanner) != null }
        top().view!!.findViewById<View>(R.id.ivBarcodeScanner).performClick()
        runFor(10_000) { top() is QrBarcodeScannerController }
        val scanner = top() as QrBarcodeScannerController

        // the system's permission dialog: location refused, so the store is picked by hand
        runFor(10_000) { activity.fragmentManager.findFragmentByTag("RxPermissions") != null }
        val permissions = activity.fragmentManager.findFragmentByTag("RxPermissions") as RxPermissions.RequestFragment
        permissions.onRequestPermissionsResult(42, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        runFor(10_000) { (top() as? SelectStoreController)?.storeAddressPickerView?.addressesList?.findViewHolderForAdapterPosition(0) != null }
        val picker = top() as SelectStoreController
        picker.storeAddressPickerView.addressesList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.background).performClick()
        picker.tvSelectStore.performClick()
        runFor(10_000) { top() === scanner }

        val camera = Camera.open()
        camera.parameters = camera.parameters.apply { setPreviewSize(320, 120) }
        scanner.scannerView.onPreviewFrame(frame("4006381333931", 320, 120), camera)
        runFor(10_000) { (top() as? ProductController)?.view?.let { "Summer dress" in texts(it) } == true }
        assertTrue(top() is ProductController && "Summer dress" in texts(top().view!!))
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
