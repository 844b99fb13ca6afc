/*
 * Builds typed access to a screen whose root is a CoordinatorLayout holding a progress bar, an
 * error view and an included app bar. inflate creates the view tree detached, adds it to the
 * parent only on request, and hands it to bind. bind locates each child by id, wraps the included
 * app bar in its own nested binding, and throws with the resource name of the first id it cannot
 * find.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorView;

public final class FragmentAppLinkBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar appLinkProgress;

  @NonNull
  public final AppBarLayoutBinding appbarLink;

  @NonNull
  public final GenericErrorView articleError;

  private FragmentAppLinkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar appLinkProgress, @NonNull AppBarLayoutBinding appbarLink,
      @NonNull GenericErrorView articleError) {
    this.rootView = rootView;
    this.appLinkProgress = appLinkProgress;
    this.appbarLink = appbarLink;
    this.articleError = articleError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentAppLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and done by addView below, so the value returned is always
    // the inflated root rather than the parent. With attachToParent true, a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_app_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppLinkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_link_progress;
      ProgressBar appLinkProgress = ViewBindings.findChildViewById(rootView, id);
      if (appLinkProgress == null) {
        break missingId;
      }

      id = R.id.appbar_link;
      View appbarLink = ViewBindings.findChildViewById(rootView, id);
      if (appbarLink == null) {
        break missingId;
      }
      // The included layout's root is found by its include id and passed to that layout's own
      // bind, which may throw for its own missing views before the next lookup here runs.
      AppBarLayoutBinding binding_appbarLink = AppBarLayoutBinding.bind(appbarLink);

      id = R.id.article_error;
      GenericErrorView articleError = ViewBindings.findChildViewById(rootView, id);
      if (articleError == null) {
        break missingId;
      }

      // If the view passed to bind is not a CoordinatorLayout, this cast throws
      // ClassCastException.
      return new FragmentAppLinkBinding((CoordinatorLayout) rootView, appLinkProgress,
          binding_appbarLink, articleError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
