/*
 * Binds the settings activity layout, whose root is a ConstraintLayout, to typed fields for a
 * frame container, a toolbar and the toolbar's title text view. inflate expands the layout and
 * hands the root to bind. bind looks up each view by ID and returns a binding only when all of
 * them are found; otherwise it throws with the resource name of the missing ID.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the root view itself, not a child: bind fills it by casting the root, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout changeStation;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatTextView liveToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout changeStation, @NonNull FrameLayout fragmentContainer,
      @NonNull AppCompatTextView liveToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.changeStation = changeStation;
    this.fragmentContainer = fragmentContainer;
    this.liveToolbarTitle = liveToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching is done below with addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the ID of the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // and no ID is reported.
      ConstraintLayout changeStation = (ConstraintLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.live_toolbar_title;
      AppCompatTextView liveToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveToolbarTitle == null) {
        break missingId;
      }

      // toolbar is checked last, so if both toolbar and fragment_container are missing, the
      // message names fragment_container.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((ConstraintLayout) rootView, changeStation,
          fragmentContainer, liveToolbarTitle, toolbar);
    }
    // id is read here only after a break, when it holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
