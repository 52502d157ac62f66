/*
 * Finds eight views of the QR and barcode scanner screen in a source view and writes them into the
 * controller's fields; unbind nulls them again. They include the ZBar scanner view, the
 * go-to-settings and loading layouts, the toolbar, and the cart and store widgets in the toolbar.
 * All lookups happen in the constructor, so a layout missing any of these ids fails when the
 * binding is created.
 */
package com.zalvovik.screen.profile.scanner.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvovik.R;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

public final class QrBarcodeScannerController_ViewBinding implements Unbinder {
  private QrBarcodeScannerController target;

  public QrBarcodeScannerController_ViewBinding(QrBarcodeScannerController target, View source) {
    this.target = target;

    // Field and id names differ: goToSettingsLayout comes from qrScanner_content_v2 and
    // loadingLayout from qrScanner_content_loading. Each lookup throws if the id is absent or the
    // view is not a LinearLayout.
    target.goToSettingsLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.qrScanner_content_v2, "field 'goToSettingsLayout'", LinearLayout.class);
    target.loadingLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.qrScanner_content_loading, "field 'loadingLayout'", LinearLayout.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnGoToSettings = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.settings_button, "field 'btnGoToSettings'", Button.class);
    // scannerView must be a ZBarScannerView from the barcodescanner library; any other view type
    // at qrScanner makes the cast fail.
    target.scannerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.qrScanner, "field 'scannerView'", ZBarScannerView.class);
    target.vgCartView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_main_cart_layout, "field 'vgCartView'", ViewGroup.class);
    target.tvCartCounter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.drawer_item_counter, "field 'tvCartCounter'", TextView.class);
    // tvToolbarStore is cast to ImageView, not TextView, so the view at toolbar_store must be an
    // image view.
    target.tvToolbarStore = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_store, "field 'tvToolbarStore'", ImageView.class);
  }

  @Override
  public void unbind() {
    QrBarcodeScannerController target = this.target;
    // A second unbind throws IllegalStateException because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goToSettingsLayout = null;
    target.loadingLayout = null;
    target.toolbar = null;
    target.btnGoToSettings = null;
    target.scannerView = null;
    target.vgCartView = null;
    target.tvCartCounter = null;
    target.tvToolbarStore = null;
  }
}
