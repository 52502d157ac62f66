/*
 * Binds an ErrorView's logo, retry button and two message texts, and routes retry-button clicks to
 * the view's retry method. The clicked view is kept in its own field so that unbind can detach the
 * listener after the target's fields are cleared. Without that step the listener, which holds the
 * ErrorView, would stay on the button.
 */
package com.zalvovik.screen.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class ErrorView_ViewBinding implements Unbinder {
    private ErrorView target;
    private View viewBtnRetry;

    public ErrorView_ViewBinding(ErrorView errorView) {
        this(errorView, errorView);
    }

    public ErrorView_ViewBinding(final ErrorView errorView, View view) {
        this.target = errorView;
        errorView.ivLogo = Utils.findRequiredViewAsType(view, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        // The button is first found as a plain View so the same instance can both take the
        // listener and be cast to Button. castView throws IllegalStateException if the layout's
        // view is not a Button.
        View retryView = Utils.findRequiredView(view, R.id.btnRetry, "field 'btnRetry' and method 'retry'");
        errorView.btnRetry = Utils.castView(retryView, R.id.btnRetry, "field 'btnRetry'", Button.class);
        this.viewBtnRetry = retryView;
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                errorView.retry();
            }
        });
        errorView.tvErrorMessage = Utils.findRequiredViewAsType(view, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
        errorView.tvErrorDescription = Utils.findRequiredViewAsType(view, R.id.tvErrorDescription, "field 'tvErrorDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        ErrorView errorView = this.target;
        if (errorView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        errorView.ivLogo = null;
        errorView.btnRetry = null;
        errorView.tvErrorMessage = null;
        errorView.tvErrorDescription = null;
        this.viewBtnRetry.setOnClickListener(null);
        this.viewBtnRetry = null;
    }
}
