package com.stripe.android.view;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class FactoryCardInputWidget_ViewBinding implements Unbinder {
    private FactoryCardInputWidget target;

    public FactoryCardInputWidget_ViewBinding(FactoryCardInputWidget target) {
        this(target, target);
    }

    public FactoryCardInputWidget_ViewBinding(FactoryCardInputWidget target, View source) {
        this.target = target;
        target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.etCardNumber, "field 'etCardNumber'", CardNumberEditText.class);
        target.etExpireDate = Utils.findRequiredViewAsType(source, R.id.etExpireDate, "field 'etExpireDate'", ExpiryDateEditText.class);
        target.etCvc = Utils.findRequiredViewAsType(source, R.id.etCvc, "field 'etCvc'", StripeEditText.class);
        target.etCardHolder = Utils.findRequiredViewAsType(source, R.id.etCardHolder, "field 'etCardHolder'", StripeEditText.class);
        target.ivCardBrand = Utils.findRequiredViewAsType(source, R.id.ivCardBrand, "field 'ivCardBrand'", ImageView.class);
        target.tilCardNumber = Utils.findRequiredViewAsType(source, R.id.tilCardNumber, "field 'tilCardNumber'", TextInputLayout.class);
        target.tilExpireDate = Utils.findRequiredViewAsType(source, R.id.tilExpireDate, "field 'tilExpireDate'", TextInputLayout.class);
        target.tilCvc = Utils.findRequiredViewAsType(source, R.id.tilCvc, "field 'tilCvc'", TextInputLayout.class);
        target.tilCardHolder = Utils.findRequiredViewAsType(source, R.id.tilCardHolder, "field 'tilCardHolder'", TextInputLayout.class);
        target.vInvisibleFocus = Utils.findRequiredView(source, R.id.vInvisibleFocus, "field 'vInvisibleFocus'");
    }

    @Override
    public void unbind() {
        FactoryCardInputWidget target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.etCardNumber = null;
        target.etExpireDate = null;
        target.etCvc = null;
        target.etCardHolder = null;
        target.ivCardBrand = null;
        target.tilCardNumber = null;
        target.tilExpireDate = null;
        target.tilCvc = null;
        target.tilCardHolder = null;
        target.vInvisibleFocus = null;
    }
}
