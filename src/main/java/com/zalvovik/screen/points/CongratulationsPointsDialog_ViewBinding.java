/*
 * Connects a CongratulationsPointsDialog to views under a source View and later disconnects it.
 * The constructor finds five views by resource id and stores them in the dialog's fields. unbind
 * nulls those fields and the stored target, so each binding can be unbound only once.
 */
package com.zalvovik.screen.points;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class CongratulationsPointsDialog_ViewBinding implements Unbinder {
  private CongratulationsPointsDialog target;

  public CongratulationsPointsDialog_ViewBinding(CongratulationsPointsDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws rather than returning null when an id is missing or its view
    // has another type, so a layout change breaks construction at once.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tvBody, "field 'tvBody'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CongratulationsPointsDialog target = this.target;
    // A second unbind ends up here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBody = null;
    target.tvPoints = null;
    target.btnContinue = null;
    target.container = null;
  }
}
