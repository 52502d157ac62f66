/*
 * Hooks the retry button of a NetworkErrorSmallView to the view's retry method and removes that
 * hook on unbind. No view is stored on the target. The binding keeps the button itself so that
 * unbind can reach it.
 */
package com.zalvovik.screen.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class NetworkErrorSmallView_ViewBinding implements Unbinder {
    private NetworkErrorSmallView target;
    private View viewBtnAddToCartErrorRetry;

    public NetworkErrorSmallView_ViewBinding(NetworkErrorSmallView networkErrorSmallView) {
        this(networkErrorSmallView, networkErrorSmallView);
    }

    public NetworkErrorSmallView_ViewBinding(final NetworkErrorSmallView networkErrorSmallView, View view) {
        this.target = networkErrorSmallView;
        View retryView = Utils.findRequiredView(view, R.id.btnAddToCartErrorRetry, "method 'retry'");
        this.viewBtnAddToCartErrorRetry = retryView;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a burst of
        // rapid taps does not call retry for each tap.
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                networkErrorSmallView.retry();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The listener captures the NetworkErrorSmallView, so it is detached here along with the
        // stored button.
        this.viewBtnAddToCartErrorRetry.setOnClickListener(null);
        this.viewBtnAddToCartErrorRetry = null;
    }
}
