/*
 * Binds the add-review layout's views onto an AddReviewController's fields and clears them again.
 * The constructor looks up each view by id inside the given root view and stores it on the
 * controller. unbind then nulls every one of those fields so the controller stops holding the view
 * tree. Binding and unbinding run once each, in that order, and a second unbind throws.
 */
package com.zalvovik.screen.reviews.add.view;

import android.support.constraint.Group;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.reviews.add.view.widget.PhotosListWidget;

public final class AddReviewController_ViewBinding implements Unbinder {
  /**
   * A null value marks that unbind has already run; the constructor is the only place that sets
   * it.
   */
  private AddReviewController target;

  public AddReviewController_ViewBinding(AddReviewController target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id, or the view there is not of the named
    // class, the constructor throws with a message naming the quoted field, rather than leaving
    // the field null.
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsvContent, "field 'nsvContent'", NestedScrollView.class);
    // vLoadingBg and loadingView are kept as plain View, so no class check is done for them.
    target.vLoadingBg = Utils.findRequiredView(source, R.id.vLoadingBg, "field 'vLoadingBg'");
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_add_review, "field 'toolbar'", Toolbar.class);
    target.tilReview = Utils.findRequiredViewAsType(source, R.id.tilReview, "field 'tilReview'", TextInputLayout.class);
    target.etReview = Utils.findRequiredViewAsType(source, R.id.etReview, "field 'etReview'", TextInputEditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    target.rvDislikeTags = Utils.findRequiredViewAsType(source, R.id.rvDislikeTags, "field 'rvDislikeTags'", RecyclerView.class);
    target.groupDislikeTags = Utils.findRequiredViewAsType(source, R.id.groupDislikeTags, "field 'groupDislikeTags'", Group.class);
    target.photosListWidget = Utils.findRequiredViewAsType(source, R.id.vPhotosList, "field 'photosListWidget'", PhotosListWidget.class);
    target.cbxAnonymous = Utils.findRequiredViewAsType(source, R.id.cbxAnonymous, "field 'cbxAnonymous'", CheckBox.class);
    target.groupNameFields = Utils.findRequiredViewAsType(source, R.id.groupNameFields, "field 'groupNameFields'", Group.class);
    target.tilFirstName = Utils.findRequiredViewAsType(source, R.id.tilFirstName, "field 'tilFirstName'", TextInputLayout.class);
    target.tilLastName = Utils.findRequiredViewAsType(source, R.id.tilLastName, "field 'tilLastName'", TextInputLayout.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", TextInputEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", TextInputEditText.class);
    target.clSnackbarContainer = Utils.findRequiredViewAsType(source, R.id.clSnackbarContainer, "field 'clSnackbarContainer'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    AddReviewController target = this.target;
    // Checking and then clearing target before touching any field makes a second unbind fail at
    // once instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the controller's references to the old views, so code that reads
    // these fields after unbind sees null.
    target.nsvContent = null;
    target.vLoadingBg = null;
    target.loadingView = null;
    target.toolbar = null;
    target.tilReview = null;
    target.etReview = null;
    target.ratingBar = null;
    target.btnSubmit = null;
    target.rvDislikeTags = null;
    target.groupDislikeTags = null;
    target.photosListWidget = null;
    target.cbxAnonymous = null;
    target.groupNameFields = null;
    target.tilFirstName = null;
    target.tilLastName = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.clSnackbarContainer = null;
  }
}
