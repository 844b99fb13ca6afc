/*
 * Gives typed access to the fragment_horoscope layout: an app bar wrapped in AppBarLayoutBinding,
 * an error view and a ShimmerRecyclerView under a CoordinatorLayout root. bind looks up the three
 * children by id in order and throws with the name of the first absent id. fragmentHoroscope is
 * the root itself, so it and getRoot return the same object.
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

public final class FragmentHoroscopeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayoutBinding appbarShowHoroscope;

  @NonNull
  public final GenericErrorView errorView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final CoordinatorLayout fragmentHoroscope;

  @NonNull
  public final ShimmerRecyclerView horoscopeRecyclerView;

  private FragmentHoroscopeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appbarShowHoroscope, @NonNull GenericErrorView errorView,
      @NonNull CoordinatorLayout fragmentHoroscope,
      @NonNull ShimmerRecyclerView horoscopeRecyclerView) {
    this.rootView = rootView;
    this.appbarShowHoroscope = appbarShowHoroscope;
    this.errorView = errorView;
    this.fragmentHoroscope = fragmentHoroscope;
    this.horoscopeRecyclerView = horoscopeRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind needs; the optional
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoroscopeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error can name the first missing view.
    int id;
    missingId: {
      View appbarShowHoroscope;
      if ((appbarShowHoroscope = ViewBindings.findChildViewById(rootView, id = R.id.appbar_show_horoscope)) == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_appbarShowHoroscope = AppBarLayoutBinding.bind(appbarShowHoroscope);

      GenericErrorView errorView;
      // The id here is errorView, in camel case, not error_view; the lookup matches the exact
      // resource name.
      if ((errorView = ViewBindings.findChildViewById(rootView, id = R.id.errorView)) == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because the child search covers only views
      // below the root. A root that is not a CoordinatorLayout fails this cast.
      CoordinatorLayout fragmentHoroscope = (CoordinatorLayout) rootView;

      ShimmerRecyclerView horoscopeRecyclerView;
      if ((horoscopeRecyclerView = ViewBindings.findChildViewById(rootView, id = R.id.horoscope_recyclerView)) == null) {
        break missingId;
      }

      return new FragmentHoroscopeBinding((CoordinatorLayout) rootView,
          binding_appbarShowHoroscope, errorView, fragmentHoroscope, horoscopeRecyclerView);
    }
    // id is the lookup that failed. With the list missing, the app bar and error view have passed
    // and the message names id/horoscope_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
