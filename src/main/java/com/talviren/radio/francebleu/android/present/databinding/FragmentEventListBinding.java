/*
 * Binds the fragment_event_list layout to typed fields: an included app bar, a button, a frame
 * layout, an error view, a progress bar and a RecyclerView. Both inflate overloads end in bind.
 * bind looks up each ID in turn, wraps the app bar in its own binding, and throws naming the first
 * ID it does not find.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorView;

public final class FragmentEventListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayoutBinding appbarEventList;

  @NonNull
  public final MaterialButton btWeekEnd;

  @NonNull
  public final FrameLayout cvWeekEnd;

  @NonNull
  public final GenericErrorView evEventList;

  @NonNull
  public final ProgressBar pbEventList;

  @NonNull
  public final RecyclerView rvEventList;

  /**
   * Private, so only bind creates instances, and only with every view present.
   */
  private FragmentEventListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appbarEventList, @NonNull MaterialButton btWeekEnd,
      @NonNull FrameLayout cvWeekEnd, @NonNull GenericErrorView evEventList,
      @NonNull ProgressBar pbEventList, @NonNull RecyclerView rvEventList) {
    this.rootView = rootView;
    this.appbarEventList = appbarEventList;
    this.btWeekEnd = btWeekEnd;
    this.cvWeekEnd = cvWeekEnd;
    this.evEventList = evEventList;
    this.pbEventList = pbEventList;
    this.rvEventList = rvEventList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; a non-null parent is needed when attachToParent is true, because
   * the root is then added with addView.
   */
  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to CoordinatorLayout only when the result is built, after all six lookups
   * pass. A layout with another root type therefore throws ClassCastException only if every view
   * is present.
   */
  @NonNull
  public static FragmentEventListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id tracks the ID being searched. If pb_event_list were missing, the break would leave id
      // at R.id.pb_event_list, and rv_event_list would not be searched.
      id = R.id.appbar_event_list;
      View appbarEventList = ViewBindings.findChildViewById(rootView, id);
      if (appbarEventList == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_appbarEventList = AppBarLayoutBinding.bind(appbarEventList);

      id = R.id.bt_week_end;
      MaterialButton btWeekEnd = ViewBindings.findChildViewById(rootView, id);
      if (btWeekEnd == null) {
        break missingId;
      }

      id = R.id.cv_week_end;
      FrameLayout cvWeekEnd = ViewBindings.findChildViewById(rootView, id);
      if (cvWeekEnd == null) {
        break missingId;
      }

      id = R.id.ev_event_list;
      GenericErrorView evEventList = ViewBindings.findChildViewById(rootView, id);
      if (evEventList == null) {
        break missingId;
      }

      id = R.id.pb_event_list;
      ProgressBar pbEventList = ViewBindings.findChildViewById(rootView, id);
      if (pbEventList == null) {
        break missingId;
      }

      id = R.id.rv_event_list;
      RecyclerView rvEventList = ViewBindings.findChildViewById(rootView, id);
      if (rvEventList == null) {
        break missingId;
      }

      return new FragmentEventListBinding((CoordinatorLayout) rootView, binding_appbarEventList,
          btWeekEnd, cvWeekEnd, evEventList, pbEventList, rvEventList);
    }
    // The last assigned ID is converted to its resource name, so the message names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
