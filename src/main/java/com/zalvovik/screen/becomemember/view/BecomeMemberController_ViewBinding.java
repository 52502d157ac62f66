/*
 * Connects a BecomeMemberController's view fields to the children of an inflated layout, and later
 * releases them. The constructor looks up each child by resource id and writes it into the
 * controller. unbind drops the target reference and nulls the same fields, and it can succeed only
 * once per binding.
 */
package com.zalvovik.screen.becomemember.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class BecomeMemberController_ViewBinding implements Unbinder {
  private BecomeMemberController target;

  public BecomeMemberController_ViewBinding(BecomeMemberController target, View view) {
    this.target = target;

    // A missing id makes ButterKnife throw IllegalStateException naming the quoted field. The
    // AsType variants also cast to the given class, while fields like this one stay plain View.
    target.btnEmailSignUp = Utils.findRequiredView(view, R.id.btnEmailSignUp, "field 'btnEmailSignUp'");
    target.btnSignIn = Utils.findRequiredViewAsType(view, R.id.btnSignIn, "field 'btnSignIn'", TextView.class);
    target.btnLoginWithGoogle = Utils.findRequiredView(view, R.id.btnLoginWithGoogle, "field 'btnLoginWithGoogle'");
    target.btnLoginWithFacebook = Utils.findRequiredView(view, R.id.btnLoginWithFacebook, "field 'btnLoginWithFacebook'");
    target.loadingView = Utils.findRequiredViewAsType(view, R.id.loadingView, "field 'loadingView'", ViewGroup.class);
    target.tvPolicyLink = Utils.findRequiredViewAsType(view, R.id.tvPolicyLink, "field 'tvPolicyLink'", TextView.class);
    target.btnSkip = Utils.findRequiredView(view, R.id.btnSkip, "field 'btnSkip'");
    target.tvCheckOneTitle = Utils.findRequiredViewAsType(view, R.id.tvCheckOneTitle, "field 'tvCheckOneTitle'", TextView.class);
    target.tvCheckTwoTitle = Utils.findRequiredViewAsType(view, R.id.tvCheckTwoTitle, "field 'tvCheckTwoTitle'", TextView.class);
    target.tvCheckThreeTitle = Utils.findRequiredViewAsType(view, R.id.tvCheckThreeTitle, "field 'tvCheckThreeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind fails with the exception below
    // instead of silently doing nothing.
    BecomeMemberController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEmailSignUp = null;
    target.btnSignIn = null;
    target.btnLoginWithGoogle = null;
    target.btnLoginWithFacebook = null;
    target.loadingView = null;
    target.tvPolicyLink = null;
    target.btnSkip = null;
    target.tvCheckOneTitle = null;
    target.tvCheckTwoTitle = null;
    target.tvCheckThreeTitle = null;
  }
}
