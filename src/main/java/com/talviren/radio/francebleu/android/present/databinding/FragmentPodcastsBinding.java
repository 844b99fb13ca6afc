/*
 * Binds the podcasts layout to typed references for its included app bar and its shimmer list.
 * Both inflate methods build the view tree and pass its root to bind. bind finds the two children
 * in order, wraps the app bar in its own binding class, and throws a NullPointerException naming
 * the first absent id.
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

public final class FragmentPodcastsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayoutBinding appbarPodcasts;

  @NonNull
  public final ShimmerRecyclerView rvPodcasts;

  private FragmentPodcastsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appbarPodcasts, @NonNull ShimmerRecyclerView rvPodcasts) {
    this.rootView = rootView;
    this.appbarPodcasts = appbarPodcasts;
    this.rvPodcasts = rvPodcasts;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_podcasts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The app bar is checked before the list, so if both are missing only R.id.appbar_podcasts is
    // reported.
    missingId: {
      id = R.id.appbar_podcasts;
      View appbarPodcasts = ViewBindings.findChildViewById(rootView, id);
      if (appbarPodcasts == null) {
        break missingId;
      }
      // This include uses AppBarLayoutBinding, not the image variant used by other screens, so its
      // inner views differ from those reached through appBarHoroscopeList or appbarLocal.
      AppBarLayoutBinding binding_appbarPodcasts = AppBarLayoutBinding.bind(appbarPodcasts);

      id = R.id.rv_podcasts;
      ShimmerRecyclerView rvPodcasts = ViewBindings.findChildViewById(rootView, id);
      if (rvPodcasts == null) {
        break missingId;
      }

      return new FragmentPodcastsBinding((CoordinatorLayout) rootView, binding_appbarPodcasts,
          rvPodcasts);
    }
    // For a missing list, the message reads "Missing required view with ID:
    // <package>:id/rv_podcasts".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
