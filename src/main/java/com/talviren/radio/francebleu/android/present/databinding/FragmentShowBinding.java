/*
 * Holds typed references to the views of the fragment_show layout: a CoordinatorLayout root, an
 * app bar wrapped in its own nested binding, an error view and a RecyclerView. Both inflate
 * overloads end in bind, which resolves every required child by id and throws if one is absent, so
 * a returned instance never holds a null view.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorView;

public final class FragmentShowBinding implements ViewBinding {
  /**
   * Same object as fragmentShowContainer, because bind casts the one root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding that AppBarImageLayoutBinding.bind builds over the child found under
   * app_bar_show.
   */
  @NonNull
  public final AppBarImageLayoutBinding appBarShow;

  @NonNull
  public final GenericErrorView errorView;

  @NonNull
  public final CoordinatorLayout fragmentShowContainer;

  @NonNull
  public final RecyclerView showDiffusionRecyclerView;

  private FragmentShowBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarImageLayoutBinding appBarShow, @NonNull GenericErrorView errorView,
      @NonNull CoordinatorLayout fragmentShowContainer,
      @NonNull RecyclerView showDiffusionRecyclerView) {
    this.rootView = rootView;
    this.appBarShow = appBarShow;
    this.errorView = errorView;
    this.fragmentShowContainer = fragmentShowContainer;
    this.showDiffusionRecyclerView = showDiffusionRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attaching is done
    // by hand afterwards; with attachToParent true the parent must not be null, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.fragment_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts binding.
    int id;
    missingId: {
      id = R.id.app_bar_show;
      View appBarShow = ViewBindings.findChildViewById(rootView, id);
      if (appBarShow == null) {
        break missingId;
      }
      AppBarImageLayoutBinding binding_appBarShow = AppBarImageLayoutBinding.bind(appBarShow);

      id = R.id.errorView;
      GenericErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The container id belongs to the root itself, so it is taken by casting rootView instead of
      // searching children; a root of another class fails here with ClassCastException.
      CoordinatorLayout fragmentShowContainer = (CoordinatorLayout) rootView;

      id = R.id.showDiffusionRecyclerView;
      RecyclerView showDiffusionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (showDiffusionRecyclerView == null) {
        break missingId;
      }

      return new FragmentShowBinding((CoordinatorLayout) rootView, binding_appBarShow, errorView,
          fragmentShowContainer, showDiffusionRecyclerView);
    }
    // id still holds the last id tried, so the message names the view that was missing; for
    // example, a layout without errorView reports the resource name of R.id.errorView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
