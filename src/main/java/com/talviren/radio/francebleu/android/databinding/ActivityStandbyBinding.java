/*
 * Gives typed access to the activity_standby layout, whose CoordinatorLayout root holds two
 * included layouts. bind finds each include's root by id and hands it to that layout's own binding
 * class. The returned object therefore nests an ActivityStandbyConstraintlayoutEditBinding and an
 * AppBarLayoutBinding instead of raw views.
 */
package com.talviren.radio.francebleu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.R;

public final class ActivityStandbyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActivityStandbyConstraintlayoutEditBinding activityStandbyConstraintlayoutEdit;

  /**
   * Set by bind to the root itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayoutBinding standbyAppbar;

  private ActivityStandbyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActivityStandbyConstraintlayoutEditBinding activityStandbyConstraintlayoutEdit,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayoutBinding standbyAppbar) {
    this.rootView = rootView;
    this.activityStandbyConstraintlayoutEdit = activityStandbyConstraintlayoutEdit;
    this.coordinatorLayout = coordinatorLayout;
    this.standbyAppbar = standbyAppbar;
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
      // A true attachToParent needs a non-null parent, because the view is added to it here rather
      // than by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandbyBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.activity_standby_constraintlayout_edit;
      View activityStandbyConstraintlayoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (activityStandbyConstraintlayoutEdit == null) {
        break missingId;
      }
      // The nested bind runs before the app bar is looked up. If a view inside the include is
      // missing, that bind throws its own NullPointerException from here, and standby_appbar is
      // never checked.
      ActivityStandbyConstraintlayoutEditBinding activityStandbyConstraintlayoutEditBinding = ActivityStandbyConstraintlayoutEditBinding.bind(activityStandbyConstraintlayoutEdit);

      // No lookup is needed because the root is this view. The cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.standby_appbar;
      View standbyAppbar = ViewBindings.findChildViewById(rootView, id);
      if (standbyAppbar == null) {
        break missingId;
      }
      AppBarLayoutBinding standbyAppbarBinding = AppBarLayoutBinding.bind(standbyAppbar);

      return new ActivityStandbyBinding((CoordinatorLayout) rootView,
          activityStandbyConstraintlayoutEditBinding, coordinatorLayout, standbyAppbarBinding);
    }
    // Only a missing include root reaches here. Exceptions raised by the nested bind calls leave
    // this method directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
