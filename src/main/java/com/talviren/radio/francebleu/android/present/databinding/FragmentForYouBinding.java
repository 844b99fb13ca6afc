/*
 * Gives typed access to the fragment_for_you layout: a tabbed app bar wrapped in
 * AppbarTabReginalesLayoutBinding, a TabLayout, a ViewPager and a separator under a
 * CoordinatorLayout root. Inflation always goes through bind. bind finds the four children by id
 * in a set order and throws on the first absent one, so callers get either every field set or an
 * exception.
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

public final class FragmentForYouBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The binding of the included app bar, not the raw view; its own children are reached through
   * it.
   */
  @NonNull
  public final AppbarTabReginalesLayoutBinding appbarForyou;

  @NonNull
  public final TabLayout fyTablayout;

  @NonNull
  public final ViewPager fyViewpager;

  @NonNull
  public final View separator;

  private FragmentForYouBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarTabReginalesLayoutBinding appbarForyou, @NonNull TabLayout fyTablayout,
      @NonNull ViewPager fyViewpager, @NonNull View separator) {
    this.rootView = rootView;
    this.appbarForyou = appbarForyou;
    this.fyTablayout = fyTablayout;
    this.fyViewpager = fyViewpager;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is left to the addView call, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForYouBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error can name the first missing view.
    int id;
    missingId: {
      View appbarForyou;
      if ((appbarForyou = ViewBindings.findChildViewById(rootView, id = R.id.appbar_foryou)) == null) {
        break missingId;
      }
      // The app bar is wrapped by its own binding as soon as it is found, before the tab and pager
      // lookups.
      AppbarTabReginalesLayoutBinding binding_appbarForyou = AppbarTabReginalesLayoutBinding.bind(appbarForyou);

      TabLayout fyTablayout;
      if ((fyTablayout = ViewBindings.findChildViewById(rootView, id = R.id.fy_tablayout)) == null) {
        break missingId;
      }

      ViewPager fyViewpager;
      if ((fyViewpager = ViewBindings.findChildViewById(rootView, id = R.id.fy_viewpager)) == null) {
        break missingId;
      }

      View separator;
      if ((separator = ViewBindings.findChildViewById(rootView, id = R.id.separator)) == null) {
        break missingId;
      }

      return new FragmentForYouBinding((CoordinatorLayout) rootView, binding_appbarForyou,
          fyTablayout, fyViewpager, separator);
    }
    // Every break follows an assignment to id, so id is always set here. If the pager is missing,
    // for example, the message names id/fy_viewpager and separator is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
