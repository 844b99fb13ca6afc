/*
 * Binds the standby activity layout, which has a CoordinatorLayout root, a toolbar, the toolbar's
 * title text view, and an included block bound as its own
 * ActivityStandbyConstraintlayoutEditBinding. bind first finds the included block's container by
 * ID and passes it to that class's bind, which checks the block's inner views. After that, bind
 * looks up this layout's remaining views. An instance exists only when every view at both levels
 * was found.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class ActivityStandbyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActivityStandbyConstraintlayoutEditBinding activityStandbyConstraintlayoutEdit;

  /**
   * Filled by casting the root, so it is the same view as getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatTextView standbyToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityStandbyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActivityStandbyConstraintlayoutEditBinding activityStandbyConstraintlayoutEdit,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatTextView standbyToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityStandbyConstraintlayoutEdit = activityStandbyConstraintlayoutEdit;
    this.coordinatorLayout = coordinatorLayout;
    this.standbyToolbarTitle = standbyToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_standby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandbyBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the ID of the missing view.
    int id;
    missingId: {
      id = R.id.activity_standby_constraintlayout_edit;
      // Found as a plain View because only its presence is checked here; the typed checks on its
      // children happen in the nested bind below.
      View activityStandbyConstraintlayoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (activityStandbyConstraintlayoutEdit == null) {
        break missingId;
      }
      // If a view inside the block is missing, the nested bind throws its own NullPointerException
      // naming that inner ID. The outer report below is then never reached, and the lookups that
      // follow never run.
      ActivityStandbyConstraintlayoutEditBinding binding_activityStandbyConstraintlayoutEdit = ActivityStandbyConstraintlayoutEditBinding.bind(activityStandbyConstraintlayoutEdit);

      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.standby_toolbar_title;
      AppCompatTextView standbyToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (standbyToolbarTitle == null) {
        break missingId;
      }

      // Because toolbar is checked last, a missing standby_toolbar_title is reported ahead of a
      // missing toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityStandbyBinding((CoordinatorLayout) rootView,
          binding_activityStandbyConstraintlayoutEdit, coordinatorLayout, standbyToolbarTitle,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
