package com.zalvovik.screen.pickgender.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.zalvovik.R;
import com.zalvovik.screen.widget.button.LoadableButton;

public final class PickGenderController_ViewBinding implements Unbinder {
  private PickGenderController target;

  public PickGenderController_ViewBinding(PickGenderController target, View source) {
    this.target = target;

    // Five views are bound from source by id, each requested as the class given. unbind() clears
    // the same five.
    target.ivGenderMale = c_2.b(source, R.id.ivGenderMale, "field 'ivGenderMale'", ImageView.class);
    target.ivGenderFemale = c_2.b(source, R.id.ivGenderFemale, "field 'ivGenderFemale'", ImageView.class);
    // Bound as LoadableButton, the same widget class the payment address screen uses for
    // btnContinue.
    target.btnGoToShopping = c_2
        .b(source, R.id.btnGoToShopping, "field 'btnGoToShopping'", LoadableButton.class);
    target.emailSendingAgreementLayout = c_2.b(source, R.id.emailSendingAgreementLayout, "field 'emailSendingAgreementLayout'", LinearLayout.class);
    target.checkbox = c_2.b(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PickGenderController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGenderMale = null;
    target.ivGenderFemale = null;
    target.btnGoToShopping = null;
    target.emailSendingAgreementLayout = null;
    target.checkbox = null;
  }
}
