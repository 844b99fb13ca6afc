/*
 * Gives typed access to the fragment_foryou_regions layout: an app bar wrapped in
 * AppBarLayoutBinding, an error view and a RecyclerView under a CoordinatorLayout root. The
 * inflate overloads funnel into bind. bind finds the three children by id in order and either
 * returns them all or throws with the resource name of the first absent one.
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

public final class FragmentForyouRegionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the included app bar's binding rather than the raw view, so its inner views are reached
   * through it.
   */
  @NonNull
  public final AppBarLayoutBinding appbarForyouRegions;

  @NonNull
  public final GenericErrorView regionsError;

  @NonNull
  public final RecyclerView regionsList;

  private FragmentForyouRegionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appbarForyouRegions, @NonNull GenericErrorView regionsError,
      @NonNull RecyclerView regionsList) {
    this.rootView = rootView;
    this.appbarForyouRegions = appbarForyouRegions;
    this.regionsError = regionsError;
    this.regionsList = regionsList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForyouRegionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForyouRegionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is done by addView below, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_foryou_regions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForyouRegionsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error can name the first missing view.
    int id;
    missingId: {
      View appbarForyouRegions;
      if ((appbarForyouRegions = ViewBindings.findChildViewById(rootView, id = R.id.appbar_foryou_regions)) == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so the error and list lookups run only after the app bar
      // has been found.
      AppBarLayoutBinding binding_appbarForyouRegions = AppBarLayoutBinding.bind(appbarForyouRegions);

      GenericErrorView regionsError;
      if ((regionsError = ViewBindings.findChildViewById(rootView, id = R.id.regions_error)) == null) {
        break missingId;
      }

      RecyclerView regionsList;
      if ((regionsList = ViewBindings.findChildViewById(rootView, id = R.id.regions_list)) == null) {
        break missingId;
      }

      return new FragmentForyouRegionsBinding((CoordinatorLayout) rootView,
          binding_appbarForyouRegions, regionsError, regionsList);
    }
    // Reached only by a break. If the list is absent, for example, id holds R.id.regions_list and
    // the message names id/regions_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
