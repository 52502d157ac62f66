/*
 * Connects a ChooseColorFilterController to its layout. The constructor finds a RecyclerView, a
 * Toolbar and a Button by id under the source view and assigns them. unbind nulls them again and
 * can succeed only once.
 */
package com.zalvovik.screen.filter.colors.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class ChooseColorFilterController_ViewBinding implements Unbinder {
  private ChooseColorFilterController target;

  public ChooseColorFilterController_ViewBinding(ChooseColorFilterController target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, so the controller never gets
    // a null or mistyped widget from here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
  }

  @Override
  public void unbind() {
    ChooseColorFilterController target = this.target;
    // Because target is set to null just after this check, any later unbind call fails here with
    // this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.btnApply = null;
  }
}
