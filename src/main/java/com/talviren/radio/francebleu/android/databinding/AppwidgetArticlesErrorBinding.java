/*
 * Binds the articles widget's error layout, a LinearLayout with five child views (logo, title,
 * message, error button and see-more text), to typed fields. inflate loads the layout and passes
 * its root to bind, which finds each child by id in a fixed order. Binding succeeds only if all
 * five are present. Otherwise the first missing one in that order is named in a
 * NullPointerException.
 */
package com.talviren.radio.francebleu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.R;

public final class AppwidgetArticlesErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field is non-null once construction returns, because the constructor is private
   * and bind calls it only after all lookups succeed.
   */
  @NonNull
  public final TextView appwidgetErrorButton;

  @NonNull
  public final TextView appwidgetErrorMessage;

  @NonNull
  public final TextView appwidgetErrorTitle;

  @NonNull
  public final ImageView appwidgetLogo;

  @NonNull
  public final TextView appwidgetSeeMore;

  private AppwidgetArticlesErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appwidgetErrorButton, @NonNull TextView appwidgetErrorMessage,
      @NonNull TextView appwidgetErrorTitle, @NonNull ImageView appwidgetLogo,
      @NonNull TextView appwidgetSeeMore) {
    this.rootView = rootView;
    this.appwidgetErrorButton = appwidgetErrorButton;
    this.appwidgetErrorMessage = appwidgetErrorMessage;
    this.appwidgetErrorTitle = appwidgetErrorTitle;
    this.appwidgetLogo = appwidgetLogo;
    this.appwidgetSeeMore = appwidgetSeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetArticlesErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetArticlesErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent, if any, only supplies layout params; the root is added
    // below so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.appwidget_articles_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetArticlesErrorBinding bind(@NonNull View rootView) {
    // id ends up holding the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appwidget_error_button;
      // The cast assumes this id is a TextView; a view of another type here throws
      // ClassCastException instead of the missing-view error.
      TextView appwidgetErrorButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appwidgetErrorButton == null) {
        break missingId;
      }

      id = R.id.appwidget_error_message;
      TextView appwidgetErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appwidgetErrorMessage == null) {
        break missingId;
      }

      id = R.id.appwidget_error_title;
      TextView appwidgetErrorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appwidgetErrorTitle == null) {
        break missingId;
      }

      id = R.id.appwidget_logo;
      ImageView appwidgetLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appwidgetLogo == null) {
        break missingId;
      }

      // If, say, both the logo and the see-more text were absent, the break at appwidget_logo
      // fires first and only that name is reported.
      id = R.id.appwidget_see_more;
      TextView appwidgetSeeMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appwidgetSeeMore == null) {
        break missingId;
      }

      return new AppwidgetArticlesErrorBinding((LinearLayout) rootView, appwidgetErrorButton,
          appwidgetErrorMessage, appwidgetErrorTitle, appwidgetLogo, appwidgetSeeMore);
    }
    // getResourceName turns the int id left by the last assignment into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
