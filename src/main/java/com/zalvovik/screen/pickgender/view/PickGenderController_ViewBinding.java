/*
 * Binds the two gender images, the go-to-shopping button, the email agreement layout and its
 * checkbox from a source view into a PickGenderController. unbind() nulls those five fields again.
 */
package com.zalvovik.screen.pickgender.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.button.LoadableButton;

public final class PickGenderController_ViewBinding implements Unbinder {
  private PickGenderController target;

  public PickGenderController_ViewBinding(PickGenderController target, View source) {
    this.target = target;

    target.ivGenderMale = Utils.findRequiredViewAsType(source, R.id.ivGenderMale, "field 'ivGenderMale'", ImageView.class);
    target.ivGenderFemale = Utils.findRequiredViewAsType(source, R.id.ivGenderFemale, "field 'ivGenderFemale'", ImageView.class);
    // btnGoToShopping must be a LoadableButton. The split call is the same typed lookup as its
    // neighbours and throws IllegalStateException on a missing id or wrong type.
    target.btnGoToShopping = Utils
        .findRequiredViewAsType(source, R.id.btnGoToShopping, "field 'btnGoToShopping'", LoadableButton.class);
    target.emailSendingAgreementLayout = Utils.findRequiredViewAsType(source, R.id.emailSendingAgreementLayout, "field 'emailSendingAgreementLayout'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PickGenderController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes unbind() single use: a second call throws IllegalStateException
    // instead of clearing the fields twice.
    this.target = null;

    target.ivGenderMale = null;
    target.ivGenderFemale = null;
    target.btnGoToShopping = null;
    target.emailSendingAgreementLayout = null;
    target.checkbox = null;
  }
}
