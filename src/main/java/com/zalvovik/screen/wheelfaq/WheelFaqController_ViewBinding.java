/*
 * Wires the views of a WheelFaqController screen to its fields from a given root view, and clears
 * them again on unbind. The constructor looks up seven views by id under the passed view and
 * stores each, typed, into the controller. Unbind nulls the same seven fields and its own target,
 * so the controller no longer holds those views. Unbind may succeed only once per binding.
 */
package com.zalvovik.screen.wheelfaq;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class WheelFaqController_ViewBinding implements Unbinder {
    private WheelFaqController target;

    public WheelFaqController_ViewBinding(WheelFaqController wheelFaqController, View view) {
        this.target = wheelFaqController;
        // Each lookup searches the passed view, not the controller. A missing id or a view of the
        // wrong class makes Butter Knife throw IllegalStateException, and the quoted text names
        // the field.
        wheelFaqController.clRoot = Utils.findRequiredViewAsType(view, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
        wheelFaqController.clDialog = Utils.findRequiredViewAsType(view, R.id.clDialog, "field 'clDialog'", ConstraintLayout.class);
        wheelFaqController.vpPages = Utils.findRequiredViewAsType(view, R.id.vpPages, "field 'vpPages'", ViewPager.class);
        wheelFaqController.ivPrevPage = Utils.findRequiredViewAsType(view, R.id.ivPrevPage, "field 'ivPrevPage'", ImageView.class);
        wheelFaqController.ivClose = Utils.findRequiredViewAsType(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        wheelFaqController.ivNextPage = Utils.findRequiredViewAsType(view, R.id.ivNextPage, "field 'ivNextPage'", ImageView.class);
        wheelFaqController.tvPageNumber = Utils.findRequiredViewAsType(view, R.id.tvPageNumber, "field 'tvPageNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        WheelFaqController wheelFaqController = this.target;
        if (wheelFaqController == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        wheelFaqController.clRoot = null;
        wheelFaqController.clDialog = null;
        wheelFaqController.vpPages = null;
        wheelFaqController.ivPrevPage = null;
        wheelFaqController.ivClose = null;
        wheelFaqController.ivNextPage = null;
        wheelFaqController.tvPageNumber = null;
    }
}
