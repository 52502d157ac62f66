/*
 * Binds the description text, toolbar and report button of the product description screen from a
 * source view, and clears them on unbind.
 */
package com.zalvovik.screen.productdescription;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class ProductDescriptionController_ViewBinding implements Unbinder {
  private ProductDescriptionController target;

  public ProductDescriptionController_ViewBinding(ProductDescriptionController target, View source) {
    this.target = target;

    // The layout ids use a product_desc_ prefix and differ from the field names. The quoted
    // description names the field, and that text appears in the error thrown when a view is
    // missing or has the wrong type.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.product_desc_tv_text, "field 'tvDescription'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.product_desc_toolbar, "field 'toolbar'", Toolbar.class);
    target.btnReportProduct = Utils.findRequiredViewAsType(source, R.id.product_desc_btn_report, "field 'btnReportProduct'", Button.class);
  }

  @Override
  public void unbind() {
    ProductDescriptionController target = this.target;
    // Unbind can run only once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.toolbar = null;
    target.btnReportProduct = null;
  }
}
