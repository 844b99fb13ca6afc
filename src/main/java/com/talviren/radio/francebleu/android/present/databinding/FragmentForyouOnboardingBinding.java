/*
 * Gives typed access to the fragment_foryou_onboarding layout: an app bar wrapped in
 * AppBarLayoutBinding, a scroll view, a title, a description, an icon and a MaterialButton under a
 * CoordinatorLayout root. inflate builds the tree, and bind checks the six children by id in a
 * fixed order, app bar first and title last. It throws with the name of the first absent id, so a
 * returned instance never holds a null field, and all its fields are final.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talviren.radio.francebleu.android.present.R;

public final class FragmentForyouOnboardingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayoutBinding appbarForyouOnboarding;

  @NonNull
  public final MaterialButton fyButton;

  @NonNull
  public final AppCompatTextView fyDescription;

  @NonNull
  public final AppCompatImageView fyIconMap;

  /**
   * The title and description are found on their own rather than through the scroll view, so their
   * place inside it is not checked.
   */
  @NonNull
  public final ScrollView fyScroll;

  @NonNull
  public final AppCompatTextView fyTitle;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded.
   */
  private FragmentForyouOnboardingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appbarForyouOnboarding, @NonNull MaterialButton fyButton,
      @NonNull AppCompatTextView fyDescription, @NonNull AppCompatImageView fyIconMap,
      @NonNull ScrollView fyScroll, @NonNull AppCompatTextView fyTitle) {
    this.rootView = rootView;
    this.appbarForyouOnboarding = appbarForyouOnboarding;
    this.fyButton = fyButton;
    this.fyDescription = fyDescription;
    this.fyIconMap = fyIconMap;
    this.fyScroll = fyScroll;
    this.fyTitle = fyTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForyouOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForyouOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the layout root for bind; attaching is a
    // separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_foryou_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForyouOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error can name the first missing view.
    int id;
    missingId: {
      View appbarForyouOnboarding;
      if ((appbarForyouOnboarding = ViewBindings.findChildViewById(rootView, id = R.id.appbar_foryou_onboarding)) == null) {
        break missingId;
      }
      // Wrapped in its own binding right after it is found, before the button lookup.
      AppBarLayoutBinding binding_appbarForyouOnboarding = AppBarLayoutBinding.bind(appbarForyouOnboarding);

      MaterialButton fyButton;
      if ((fyButton = ViewBindings.findChildViewById(rootView, id = R.id.fy_button)) == null) {
        break missingId;
      }

      AppCompatTextView fyDescription;
      if ((fyDescription = ViewBindings.findChildViewById(rootView, id = R.id.fy_description)) == null) {
        break missingId;
      }

      AppCompatImageView fyIconMap;
      if ((fyIconMap = ViewBindings.findChildViewById(rootView, id = R.id.fy_icon_map)) == null) {
        break missingId;
      }

      ScrollView fyScroll;
      if ((fyScroll = ViewBindings.findChildViewById(rootView, id = R.id.fy_scroll)) == null) {
        break missingId;
      }

      AppCompatTextView fyTitle;
      if ((fyTitle = ViewBindings.findChildViewById(rootView, id = R.id.fy_title)) == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root; any other root fails here with
      // ClassCastException after all six lookups have passed.
      return new FragmentForyouOnboardingBinding((CoordinatorLayout) rootView,
          binding_appbarForyouOnboarding, fyButton, fyDescription, fyIconMap, fyScroll, fyTitle);
    }
    // id names the lookup that returned null. With the title missing, for example, five lookups
    // succeed and the message ends with id/fy_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
