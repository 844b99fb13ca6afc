/*
 * Binds the fragment_fav_new_episodes layout: an included app bar, wrapped in its own binding, and
 * a RecyclerView, with the root CoordinatorLayout exposed through two fields. Inflation goes
 * through bind, which throws naming the first required ID it cannot find.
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

public final class FragmentFavNewEpisodesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final CoordinatorLayout fragmentShowsSearch;

  @NonNull
  public final RecyclerView rvNewEpisodes;

  private FragmentFavNewEpisodesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appBarLayout,
      @NonNull CoordinatorLayout fragmentShowsSearch, @NonNull RecyclerView rvNewEpisodes) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentShowsSearch = fragmentShowsSearch;
    this.rvNewEpisodes = rvNewEpisodes;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavNewEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters, because attaching is done afterwards with addView,
   * which requires a non-null parent.
   */
  @NonNull
  public static FragmentFavNewEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fav_new_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavNewEpisodesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // A missing app_bar_layout breaks at once with id left at R.id.app_bar_layout, so
      // rv_new_episodes is never searched.
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_appBarLayout = AppBarLayoutBinding.bind(appBarLayout);

      // The cast sits between the two lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException once the app bar is found, before rv_new_episodes is searched.
      CoordinatorLayout fragmentShowsSearch = (CoordinatorLayout) rootView;

      id = R.id.rv_new_episodes;
      RecyclerView rvNewEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvNewEpisodes == null) {
        break missingId;
      }

      return new FragmentFavNewEpisodesBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          fragmentShowsSearch, rvNewEpisodes);
    }
    // The failing ID is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
