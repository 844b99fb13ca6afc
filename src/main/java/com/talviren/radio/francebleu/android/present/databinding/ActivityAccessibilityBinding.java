/*
 * Binds the views of R.layout.activity_accessibility to typed fields so callers reach them without
 * doing their own lookups. Either inflate overload creates the root view and hands it to bind.
 * bind looks up each required child by id and builds the binding only when all of them are found.
 * If a child is missing, it throws a NullPointerException that names that id. The same root object
 * backs both getRoot() and changeStation.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorView;

public final class ActivityAccessibilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView accessibilityWebview;

  @NonNull
  public final ConstraintLayout changeStation;

  @NonNull
  public final GenericErrorView itemViewFeedErrorView;

  @NonNull
  public final AppCompatTextView liveToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAccessibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView accessibilityWebview, @NonNull ConstraintLayout changeStation,
      @NonNull GenericErrorView itemViewFeedErrorView, @NonNull AppCompatTextView liveToolbarTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accessibilityWebview = accessibilityWebview;
    this.changeStation = changeStation;
    this.itemViewFeedErrorView = itemViewFeedErrorView;
    this.liveToolbarTitle = liveToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the layout params declared on the root in XML
    // are not applied and the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that parent only supplies layout params, while attaching
    // stays under attachToParent. When attachToParent is true, parent must be non-null, or the
    // addView call fails.
    View root = inflater.inflate(R.layout.activity_accessibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessibilityBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching. A break out of this labeled block therefore leaves id
    // holding the view that was absent, and the code after the block reports it.
    missingId: {
      id = R.id.accessibility_webview;
      WebView accessibilityWebview = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityWebview == null) {
        break missingId;
      }

      // changeStation is not looked up by id. It is the root view cast to ConstraintLayout, so a
      // root of any other type fails here with a ClassCastException.
      ConstraintLayout changeStation = (ConstraintLayout) rootView;

      id = R.id.item_view_feed_error_view;
      GenericErrorView itemViewFeedErrorView = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFeedErrorView == null) {
        break missingId;
      }

      id = R.id.live_toolbar_title;
      AppCompatTextView liveToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAccessibilityBinding((ConstraintLayout) rootView, accessibilityWebview,
          changeStation, itemViewFeedErrorView, liveToolbarTitle, toolbar);
    }
    // getResourceName turns the numeric id into its "package:id/entry" form, so the message names
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
