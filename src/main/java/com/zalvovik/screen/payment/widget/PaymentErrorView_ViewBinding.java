/*
 * Butter Knife binding for PaymentErrorView: it stores the error text view in a field and routes
 * clicks on the retry button to target.retry(). unbind() clears the field and detaches the
 * listener.
 */
package com.zalvovik.screen.payment.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class PaymentErrorView_ViewBinding implements Unbinder {
  private PaymentErrorView target;

  /**
   * The retry button is kept here only so unbind() can remove its click listener.
   */
  private View retryView;

  public PaymentErrorView_ViewBinding(final PaymentErrorView target, View source) {
    this.target = target;

    View view;
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'retry'");
    retryView = view;
    // The debouncing listener drops clicks that follow in quick succession, so a burst of taps
    // triggers retry() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentErrorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErrorMessage = null;

    // Removing the listener stops the button from holding the anonymous listener, and through it
    // the unbound view.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
