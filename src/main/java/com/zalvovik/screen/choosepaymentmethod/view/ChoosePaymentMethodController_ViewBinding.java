/*
 * Connects the choose-payment-method screen's widgets to fields of a ChoosePaymentMethodController
 * and later releases them. The constructor looks up each view by resource id inside the given root
 * view and casts it to the field's type. unbind nulls every one of those fields and drops this
 * object's controller reference. That reference works as a one-shot flag: a second unbind throws
 * IllegalStateException, so each binding is created once per inflated layout and unbound once.
 */
package com.zalvovik.screen.choosepaymentmethod.view;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.button.LoadableButton;
import com.zalvovik.screen.widget.trust.securepayment.SecurePaymentView;
import com.stripe.android.view.FactoryCardInputWidget;
import com.stripe.android.view.MiniCardWidget;

public final class ChoosePaymentMethodController_ViewBinding implements Unbinder {
  /**
   * Holds the controller until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private ChoosePaymentMethodController target;

  public ChoosePaymentMethodController_ViewBinding(ChoosePaymentMethodController target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is absent from source or the
    // found view has another type, and it names the field from the description string. A layout
    // that drops any of these ids therefore fails here at bind time, not later on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnFooter = Utils.findRequiredViewAsType(source, R.id.btnFooter, "field 'btnFooter'", LoadableButton.class);
    target.cardInputWidget = Utils.findRequiredViewAsType(source, R.id.cardInputWidget, "field 'cardInputWidget'", FactoryCardInputWidget.class);
    target.cvCard = Utils.findRequiredViewAsType(source, R.id.cvCard, "field 'cvCard'", CardView.class);
    target.cvPaypal = Utils.findRequiredViewAsType(source, R.id.cvPaypal, "field 'cvPaypal'", CardView.class);
    target.rbCard = Utils.findRequiredViewAsType(source, R.id.rbCard, "field 'rbCard'", RadioButton.class);
    target.rbPaypal = Utils.findRequiredViewAsType(source, R.id.rbPaypal, "field 'rbPaypal'", RadioButton.class);
    target.vCardMasked = Utils.findRequiredViewAsType(source, R.id.vCardMasked, "field 'vCardMasked'", MiniCardWidget.class);
    // Bound only as a ViewGroup, so no narrower container type is checked for layoutCardsIcons.
    target.layoutCardsIcons = Utils.findRequiredViewAsType(source, R.id.layoutCardsIcons, "field 'layoutCardsIcons'", ViewGroup.class);
    target.cvSecurePayment = Utils.findRequiredViewAsType(source, R.id.cvSecurePayment, "field 'cvSecurePayment'", SecurePaymentView.class);
    target.ivKlarna = Utils.findRequiredViewAsType(source, R.id.ivKlarna, "field 'ivKlarna'", ImageView.class);
    target.ivPaypal = Utils.findRequiredViewAsType(source, R.id.ivPaypal, "field 'ivPaypal'", ImageView.class);
    target.ivVisa = Utils.findRequiredViewAsType(source, R.id.ivVisa, "field 'ivVisa'", ImageView.class);
    target.ivMastercard = Utils.findRequiredViewAsType(source, R.id.ivMastercard, "field 'ivMastercard'", ImageView.class);
    target.ivAmex = Utils.findRequiredViewAsType(source, R.id.ivAmex, "field 'ivAmex'", ImageView.class);
    target.ivRechnung = Utils.findRequiredViewAsType(source, R.id.ivRechnung, "field 'ivRechnung'", ImageView.class);
    target.ivCarteBleue = Utils.findRequiredViewAsType(source, R.id.ivCarteBleue, "field 'ivCarteBleue'", ImageView.class);
    target.clSnackbarContainer = Utils.findRequiredViewAsType(source, R.id.clSnackbarContainer, "field 'clSnackbarContainer'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local before nulling it, so the clearing below still reaches the
    // controller.
    ChoosePaymentMethodController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the old view hierarchy be released while the controller lives on.
    // Any controller code that reads these fields after unbind sees null.
    target.toolbar = null;
    target.btnFooter = null;
    target.cardInputWidget = null;
    target.cvCard = null;
    target.cvPaypal = null;
    target.rbCard = null;
    target.rbPaypal = null;
    target.vCardMasked = null;
    target.layoutCardsIcons = null;
    target.cvSecurePayment = null;
    target.ivKlarna = null;
    target.ivPaypal = null;
    target.ivVisa = null;
    target.ivMastercard = null;
    target.ivAmex = null;
    target.ivRechnung = null;
    target.ivCarteBleue = null;
    target.clSnackbarContainer = null;
  }
}
