/*
 * Binds R.layout.activity_boarding_welcome to typed fields. An app icon, a discovery
 * MaterialButton and a Guideline must exist, while a description text view and a header view may
 * be null. bind checks the three required ids in order and throws a NullPointerException naming
 * the first absent one. The two optional lookups neither assign id nor break, so their absence
 * simply stores null. Callers must null-check boardingDescription and boardingHeaderImage before
 * using them.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talviren.radio.francebleu.android.present.R;

public final class ActivityBoardingWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView boardingAppIcon;

  /**
   * Holds whatever the lookup returned, so a missing view is stored as null and no exception is
   * raised for it.
   */
  @Nullable
  public final AppCompatTextView boardingDescription;

  @NonNull
  public final MaterialButton boardingDiscoveryButton;

  @NonNull
  public final Guideline boardingGuideline;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @Nullable
  public final View boardingHeaderImage;

  private ActivityBoardingWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView boardingAppIcon, @Nullable AppCompatTextView boardingDescription,
      @NonNull MaterialButton boardingDiscoveryButton, @NonNull Guideline boardingGuideline,
      @Nullable View boardingHeaderImage) {
    this.rootView = rootView;
    this.boardingAppIcon = boardingAppIcon;
    this.boardingDescription = boardingDescription;
    this.boardingDiscoveryButton = boardingDiscoveryButton;
    this.boardingGuideline = boardingGuideline;
    this.boardingHeaderImage = boardingHeaderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. Attaching below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_boarding_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoardingWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // The optional lookups do not touch id. For example, if boarding_description and
    // boarding_guideline are both absent, the message names boarding_guideline, because only
    // required lookups assign id before a possible break.
    missingId: {
      id = R.id.boarding_app_icon;
      ImageView boardingAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (boardingAppIcon == null) {
        break missingId;
      }

      // Optional view, absent in some layout variants
      AppCompatTextView boardingDescription = ViewBindings.findChildViewById(rootView,
          R.id.boarding_description);

      id = R.id.boarding_discovery_button;
      MaterialButton boardingDiscoveryButton = ViewBindings.findChildViewById(rootView, id);
      if (boardingDiscoveryButton == null) {
        break missingId;
      }

      id = R.id.boarding_guideline;
      Guideline boardingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (boardingGuideline == null) {
        break missingId;
      }

      // Optional view, absent in some layout variants
      View boardingHeaderImage = ViewBindings.findChildViewById(rootView,
          R.id.boarding_header_image);

      // The root is cast to ConstraintLayout, so a root of another type fails here with a
      // ClassCastException even when every required view was found.
      return new ActivityBoardingWelcomeBinding((ConstraintLayout) rootView, boardingAppIcon,
          boardingDescription, boardingDiscoveryButton, boardingGuideline, boardingHeaderImage);
    }
    // Only the required views can lead here. A null optional view never reaches this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
