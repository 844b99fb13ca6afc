/*
 * Gives typed access to the fragment_favorites layout: a CoordinatorLayout root, an app bar
 * wrapped in its own AppBarLayoutBinding, and a RecyclerView. Both inflate overloads end in bind.
 * bind looks up each required child by id in a fixed order and either returns a fully filled
 * instance or throws naming the first absent id.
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

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayoutBinding appbarFavorites;

  @NonNull
  public final RecyclerView rvFavorites;

  private FragmentFavoritesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appbarFavorites, @NonNull RecyclerView rvFavorites) {
    this.rootView = rootView;
    this.appbarFavorites = appbarFavorites;
    this.rvFavorites = rvFavorites;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params fit it; attaching happens below, and with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error can name the first missing view.
    int id;
    missingId: {
      View appbarFavorites;
      if ((appbarFavorites = ViewBindings.findChildViewById(rootView, id = R.id.appbar_favorites)) == null) {
        break missingId;
      }
      // The app bar view is wrapped in its own binding before the RecyclerView is looked up.
      AppBarLayoutBinding binding_appbarFavorites = AppBarLayoutBinding.bind(appbarFavorites);

      RecyclerView rvFavorites;
      if ((rvFavorites = ViewBindings.findChildViewById(rootView, id = R.id.rv_favorites)) == null) {
        break missingId;
      }

      return new FragmentFavoritesBinding((CoordinatorLayout) rootView, binding_appbarFavorites,
          rvFavorites);
    }
    // Reached only by a break, so id is the lookup that came back null. Its resource name, such as
    // one ending in id/rv_favorites, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
