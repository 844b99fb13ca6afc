/*
 * Binds the fragment_show_search layout: a CoordinatorLayout root holding an app bar with its own
 * nested binding, an error view, a ShimmerRecyclerView and a SearchComponent. The inflate
 * overloads create the layout detached and hand the root to bind, which looks up four required
 * children in a fixed order and throws on the first absent one, so callers can use every public
 * field without null checks.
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
import com.talviren.radio.francebleu.android.present.view.component.SearchComponent;
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorView;

public final class FragmentShowSearchBinding implements ViewBinding {
  /**
   * Also exposed as fragmentShowsSearch; both point at the one root view cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayoutBinding appbarShowSearch;

  @NonNull
  public final GenericErrorView errorView;

  @NonNull
  public final CoordinatorLayout fragmentShowsSearch;

  @NonNull
  public final ShimmerRecyclerView searchShowsRecyclerView;

  @NonNull
  public final SearchComponent showSearchCard;

  private FragmentShowSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appbarShowSearch, @NonNull GenericErrorView errorView,
      @NonNull CoordinatorLayout fragmentShowsSearch,
      @NonNull ShimmerRecyclerView searchShowsRecyclerView,
      @NonNull SearchComponent showSearchCard) {
    this.rootView = rootView;
    this.appbarShowSearch = appbarShowSearch;
    this.errorView = errorView;
    this.fragmentShowsSearch = fragmentShowsSearch;
    this.searchShowsRecyclerView = searchShowsRecyclerView;
    this.showSearchCard = showSearchCard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element produce no layout params until
    // the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added below only when
    // requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_show_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts binding.
    int id;
    missingId: {
      id = R.id.appbar_show_search;
      View appbarShowSearch = ViewBindings.findChildViewById(rootView, id);
      if (appbarShowSearch == null) {
        break missingId;
      }
      // The found app bar child is handed to AppBarLayoutBinding.bind, which builds the nested
      // binding that appbarShowSearch exposes.
      AppBarLayoutBinding binding_appbarShowSearch = AppBarLayoutBinding.bind(appbarShowSearch);

      id = R.id.errorView;
      GenericErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      CoordinatorLayout fragmentShowsSearch = (CoordinatorLayout) rootView;

      id = R.id.search_shows_recyclerView;
      // findChildViewById is generic, so its result is cast to ShimmerRecyclerView on assignment;
      // a view of another class with this id throws ClassCastException rather than reaching the
      // null check.
      ShimmerRecyclerView searchShowsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchShowsRecyclerView == null) {
        break missingId;
      }

      id = R.id.show_search_card;
      SearchComponent showSearchCard = ViewBindings.findChildViewById(rootView, id);
      if (showSearchCard == null) {
        break missingId;
      }

      return new FragmentShowSearchBinding((CoordinatorLayout) rootView,
          binding_appbarShowSearch, errorView, fragmentShowsSearch, searchShowsRecyclerView,
          showSearchCard);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // show_search_card produces a message that ends in that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
