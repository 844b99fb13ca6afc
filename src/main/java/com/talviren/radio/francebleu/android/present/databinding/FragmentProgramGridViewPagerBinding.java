/*
 * Binds the paged program grid layout to typed references for its included app bar, a separator,
 * its tab strip and its pager. Both inflate methods create the view tree and pass the root to
 * bind. bind finds each child in order, wraps the app bar in its own binding, and throws a
 * NullPointerException naming the first absent id. The fields are final and set only by the
 * private constructor, so the tab strip and the pager are always present together in a binding.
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

public final class FragmentProgramGridViewPagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayoutBinding appbarProgramGrid;

  /**
   * Held as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentProgramGridViewPagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appbarProgramGrid, @NonNull View separator,
      @NonNull TabLayout tablayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbarProgramGrid = appbarProgramGrid;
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
  public static FragmentProgramGridViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramGridViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the parent gives the root the parent's layout params without attaching
    // it; the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_program_grid_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramGridViewPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Four lookups run in order: app bar, separator, tabs, pager. They stop at the first null, so
    // a layout missing only the pager reports R.id.viewpager after the other three were found.
    missingId: {
      id = R.id.appbar_program_grid;
      View appbarProgramGrid = ViewBindings.findChildViewById(rootView, id);
      if (appbarProgramGrid == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_appbarProgramGrid = AppBarLayoutBinding.bind(appbarProgramGrid);

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // The generic result is cast to TabLayout, so a view with this id but of another class
      // throws ClassCastException instead of reaching the null check.
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentProgramGridViewPagerBinding((CoordinatorLayout) rootView,
          binding_appbarProgramGrid, separator, tablayout, viewpager);
    }
    // The saved id becomes a "<package>:id/<name>" string. For example, a missing separator gives
    // "Missing required view with ID: <package>:id/separator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
