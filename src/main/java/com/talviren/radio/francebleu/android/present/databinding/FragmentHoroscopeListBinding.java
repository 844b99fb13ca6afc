/*
 * Binds the horoscope list layout to typed references, so callers use fields instead of repeated
 * view lookups. Either inflate method builds the view tree and passes its root to bind. bind finds
 * each required child once, wraps the included app bar in its own binding, and throws a
 * NullPointerException naming the first id it could not find. Every field is final and set only by
 * the private constructor, so an instance exists only when every view was found.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorView;

public final class FragmentHoroscopeListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarImageLayoutBinding appBarHoroscopeList;

  @NonNull
  public final CoordinatorLayout clHoroscopeList;

  @NonNull
  public final GenericErrorView errorView;

  @NonNull
  public final ShimmerRecyclerView horoscopeRecyclerView;

  private FragmentHoroscopeListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarImageLayoutBinding appBarHoroscopeList,
      @NonNull CoordinatorLayout clHoroscopeList, @NonNull GenericErrorView errorView,
      @NonNull ShimmerRecyclerView horoscopeRecyclerView) {
    this.rootView = rootView;
    this.appBarHoroscopeList = appBarHoroscopeList;
    this.clHoroscopeList = clHoroscopeList;
    this.errorView = errorView;
    this.horoscopeRecyclerView = horoscopeRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoroscopeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoroscopeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it can supply layout params, while attaching is left to
    // the addView call below.
    View root = inflater.inflate(R.layout.fragment_horoscope_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoroscopeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in order and stop at the first null, so the error names only the first absent
    // view even when several are missing.
    missingId: {
      id = R.id.app_bar_horoscope_list;
      View appBarHoroscopeList = ViewBindings.findChildViewById(rootView, id);
      if (appBarHoroscopeList == null) {
        break missingId;
      }
      AppBarImageLayoutBinding binding_appBarHoroscopeList = AppBarImageLayoutBinding.bind(appBarHoroscopeList);

      // The layout's top-level view is this CoordinatorLayout, so it is cast instead of searched
      // for, and clHoroscopeList ends up as the same object as rootView.
      CoordinatorLayout clHoroscopeList = (CoordinatorLayout) rootView;

      id = R.id.errorView;
      GenericErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.horoscope_recyclerView;
      ShimmerRecyclerView horoscopeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeRecyclerView == null) {
        break missingId;
      }

      return new FragmentHoroscopeListBinding((CoordinatorLayout) rootView,
          binding_appBarHoroscopeList, clHoroscopeList, errorView, horoscopeRecyclerView);
    }
    // If errorView is absent, id still holds R.id.errorView, and the message reads "Missing
    // required view with ID: <package>:id/errorView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
