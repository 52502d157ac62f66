/*
 * Hosts the barcode and QR scanning screen. It binds the layout views, forwards taps and decoded
 * codes to the injected ScannerPresenter, and carries out the show, hide and camera calls the
 * presenter makes on it. setupComponent must inject the presenter before getPresenter is used.
 * setScannerVisible(true) registers this controller as the result handler before any result can
 * arrive, and resumeScanning is needed after each scan to receive the next one. A lifecycle
 * listener stops the camera when the view goes away.
 */
package com.zalvovik.screen.profile.scanner.view

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import com.bluelinelabs.conductor.Controller
import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.profile.scanner.contract.ScannerPresenter
import com.zalvovik.screen.profile.scanner.contract.ScannerView
import com.zalvovik.screen.profile.scanner.di.ScannerModule

import javax.inject.Inject

import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.ZBarScannerView

class QrBarcodeScannerController: BaseController2(), ScannerView, ZBarScannerView.ResultHandler {

  companion object {
  }

  @Inject
  lateinit var scannerPresenter: ScannerPresenter

  @BindView(R.id.tb_toolbar)
  lateinit var toolbar: Toolbar

  @BindView(R.id.btn_settings)
  lateinit var btnGoToSettings: Button

  @BindView(R.id.ll_settings)
  lateinit var goToSettingsLayout: LinearLayout

  @BindView(R.id.sv_qr_scanner)
  lateinit var scannerView: ZBarScannerView

  @BindView(R.id.vg_cart)
  lateinit var vgCartView: ViewGroup

  @BindView(R.id.tv_cart_counter)
  lateinit var tvCartCounter: TextView

  @BindView(R.id.tv_to_store_dialog)
  lateinit var tvToolbarStore: ImageView

  @BindView(R.id.ll_progress_layout)
  lateinit var loadingLayout: LinearLayout

  init {
    // Stopping the camera just before the view is destroyed releases it even if the presenter
    // never calls setCameraRunning(false).
    addLifecycleListener(object : Controller.LifecycleListener() {
      override fun preDestroyView(controller: Controller, view: View) {
        scannerView.stopCamera()
      }

    })
  }

  override fun setupComponent() {
    // Builds the subcomponent with a ScannerModule that receives this view, then fills the @Inject
    // fields; scannerPresenter stays uninitialised until this runs.
    getActivityComponent()
            .inject(ScannerModule(this))
            .inject(this)
  }

  override fun getPresenter(): BasePresenter<BaseView> {
    // Hands the presenter to the base class under its generic BaseView type.
    return scannerPresenter as BasePresenter<BaseView>
  }

  override fun onViewBound(view: View) {
    super.onViewBound(view)
    toolbar.setNavigationOnClickListener {
      scannerPresenter.close()
    }

    // Only EAN-13, EAN-8 and QR codes are decoded; other symbologies never reach handleResult.
    scannerView.setFormats(listOf(BarcodeFormat.EAN13, BarcodeFormat.EAN8, BarcodeFormat.QRCODE))

    btnGoToSettings.setOnClickListener {

      // Opens the system details page for this app, addressed by a package URI built from the
      // activity's package name, where the user can change permissions.
      val intent = Intent()
      intent.action =  Settings.ACTION_APPLICATION_DETAILS_SETTINGS

      intent.data = Uri.fromParts("package", activity?.packageName, null)

      startActivity(intent)
    }

    // Tapping the store icon asks the presenter to reset.
    tvToolbarStore.setOnClickListener {
      scannerPresenter.onReset()
    }

    // Tapping the cart group reports a dismissal to the presenter.
    vgCartView.setOnClickListener {
      scannerPresenter.onDismissed()
    }
  }

  override fun setStoreIconVisible(isStoreChosen: Boolean) {
    ViewUtils.setVisible(tvToolbarStore, isStoreChosen)
  }

  override fun setCartVisible(visible: Boolean) {
    ViewUtils.setVisible(vgCartView, visible)
  }

  /**
   * The camera is only started or stopped here; hiding the scanner view does not stop it.
   */
  override fun setCameraRunning(running: Boolean) {
    if (running) {
      scannerView.startCamera()
    } else {
      scannerView.stopCamera()
    }
  }

  override fun resumeScanning() {
    // ZBarScannerView stops delivering results after one scan; this re-arms it with the same
    // handler.
    scannerView.resumeCameraPreview(this)
  }

  override fun setScannerVisible(visible: Boolean) {
    // The handler is set before setupScanner so that decoded results reach handleResult.
    if (visible) {
      ViewUtils.setVisible(scannerView)
      scannerView.setResultHandler(this)
      scannerView.setupScanner()
    } else {
      ViewUtils.hide(scannerView)
    }
  }

  override fun setLoadingVisible(visible: Boolean) {
    ViewUtils.setVisible(loadingLayout, visible)
  }

  override fun handleBack(): Boolean {
    // The back press is always consumed (true), and the presenter decides how the screen closes.
    scannerPresenter.close()

    return true
  }

  override fun getLayoutId(): Int {
    return R.layout.controller_qr_code_scanner
  }

  override fun setCartCount(count: Int) {
    // The count is shown verbatim, so 0 displays as "0".
    tvCartCounter.text = count.toString()
  }

  override fun setGoToSettingsVisible(visible: Boolean) {
    ViewUtils.setVisible(goToSettingsLayout, visible)

  }

  override fun handleResult(result: me.dm7.barcodescanner.zbar.Result) {
    // Every decoded result goes to the presenter unfiltered.
    scannerPresenter.onBarcodeScanned(result)
  }

  override fun showChangeStoreDialog() {
    // Yes asks the presenter to clear the cart before dismissing; No only dismisses.
    AlertDialog.Builder(activity)
        .setMessage(R.string.changing_active_store)
            .setPositiveButton(R.string.yes) { dialog, _->
              scannerPresenter.onClearCartRequested()
              dialog.dismiss()
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
              dialog.dismiss()
            }
            .show()
  }

}
