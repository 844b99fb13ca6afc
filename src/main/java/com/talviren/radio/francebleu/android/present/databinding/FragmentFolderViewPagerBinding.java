/*
 * Gives typed access to the fragment_folder_view_pager layout: an image app bar wrapped in
 * AppBarImageLayoutBinding, an error view, a separator, a TabLayout and a ViewPager under a
 * CoordinatorLayout root. bind checks the five children by id in declaration order, stops at the
 * first absent one and throws with its resource name. The root is exposed twice, as getRoot and as
 * fragmentFolderContainer, so both refer to the same object.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorView;

public final class FragmentFolderViewPagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarImageLayoutBinding appbarFolder;

  @NonNull
  public final GenericErrorView errorView;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final CoordinatorLayout fragmentFolderContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentFolderViewPagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarImageLayoutBinding appbarFolder, @NonNull GenericErrorView errorView,
      @NonNull CoordinatorLayout fragmentFolderContainer, @NonNull View separator,
      @NonNull TabLayout tablayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbarFolder = appbarFolder;
    this.errorView = errorView;
    this.fragmentFolderContainer = fragmentFolderContainer;
    this.separator = separator;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFolderViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned View is the layout root that bind expects;
    // a requested attach then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_folder_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderViewPagerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error can name the first missing view.
    int id;
    missingId: {
      View appbarFolder;
      if ((appbarFolder = ViewBindings.findChildViewById(rootView, id = R.id.appbar_folder)) == null) {
        break missingId;
      }
      AppBarImageLayoutBinding binding_appbarFolder = AppBarImageLayoutBinding.bind(appbarFolder);

      GenericErrorView errorView;
      if ((errorView = ViewBindings.findChildViewById(rootView, id = R.id.error_view)) == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, since the child search covers only views below
      // the root. The cast fails with ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout fragmentFolderContainer = (CoordinatorLayout) rootView;

      View separator;
      if ((separator = ViewBindings.findChildViewById(rootView, id = R.id.separator)) == null) {
        break missingId;
      }

      TabLayout tablayout;
      if ((tablayout = ViewBindings.findChildViewById(rootView, id = R.id.tablayout)) == null) {
        break missingId;
      }

      ViewPager viewpager;
      if ((viewpager = ViewBindings.findChildViewById(rootView, id = R.id.viewpager)) == null) {
        break missingId;
      }

      return new FragmentFolderViewPagerBinding((CoordinatorLayout) rootView, binding_appbarFolder,
          errorView, fragmentFolderContainer, separator, tablayout, viewpager);
    }
    // id still holds the failing lookup. For example, with no tablayout child the first three
    // lookups pass, the message names id/tablayout, and viewpager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
