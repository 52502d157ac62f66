/*
 * Binds three sign-in buttons of an AuthPanelView, found by id under a root view, and clears them
 * on unbind.
 */
package com.zalvovik.screen.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class AuthPanelView_ViewBinding implements Unbinder {
    private AuthPanelView target;

    public AuthPanelView_ViewBinding(AuthPanelView authPanelView) {
        this(authPanelView, authPanelView);
    }

    public AuthPanelView_ViewBinding(AuthPanelView authPanelView, View view) {
        this.target = authPanelView;
        // No type check runs here, because these fields receive the View as found. Only a missing
        // id throws IllegalStateException.
        authPanelView.btnSignEmail = Utils.findRequiredView(view, R.id.successful_sign_in_email, "field 'btnSignEmail'");
        authPanelView.btnSignGoogle = Utils.findRequiredView(view, R.id.successful_sign_in_google, "field 'btnSignGoogle'");
        authPanelView.btnSignFacebook = Utils.findRequiredView(view, R.id.successful_sign_in_facebook, "field 'btnSignFacebook'");
    }

    @Override
    public void unbind() {
        AuthPanelView authPanelView = this.target;
        if (authPanelView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target marks the binding as cleared, so a later unbind throws at the check
        // above.
        this.target = null;
        authPanelView.btnSignEmail = null;
        authPanelView.btnSignGoogle = null;
        authPanelView.btnSignFacebook = null;
    }
}
