/*
 * Binds the today live card row: its ConstraintLayout root plus a background view, a department
 * text view and a TodayLiveComponent, all found by id. inflate builds and optionally attaches the
 * layout, then bind casts the root and looks up the three children in order. The binding is built
 * only when all three are found. The root is reachable twice, through getRoot and as
 * homeLiveNowCardContainer.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.screen.home.component.TodayLiveComponent;

public final class ItemViewTodayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind fills both from the same root view.
   */
  @NonNull
  public final ConstraintLayout homeLiveNowCardContainer;

  @NonNull
  public final View liveBkg;

  @NonNull
  public final AppCompatTextView liveDepartment;

  @NonNull
  public final TodayLiveComponent liveToday;

  private ItemViewTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeLiveNowCardContainer, @NonNull View liveBkg,
      @NonNull AppCompatTextView liveDepartment, @NonNull TodayLiveComponent liveToday) {
    this.rootView = rootView;
    this.homeLiveNowCardContainer = homeLiveNowCardContainer;
    this.liveBkg = liveBkg;
    this.liveDepartment = liveDepartment;
    this.liveToday = liveToday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated view rather than parent. The addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTodayBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type throws ClassCastException before
    // a missing child could be reported.
    ConstraintLayout homeLiveNowCardContainer = (ConstraintLayout) rootView;

    // Set just before each lookup, so after a break it identifies the child that was not found.
    int id;
    // Each missing child breaks out to the error code below. Example: if live_today is absent,
    // liveBkg and liveDepartment are found, id ends as R.id.live_today, and the thrown message
    // names that resource.
    missingId: {
      id = R.id.live_bkg;
      View liveBkg = ViewBindings.findChildViewById(rootView, id);
      if (liveBkg == null) {
        break missingId;
      }

      id = R.id.live_department;
      AppCompatTextView liveDepartment = ViewBindings.findChildViewById(rootView, id);
      if (liveDepartment == null) {
        break missingId;
      }

      id = R.id.live_today;
      // The found view is assigned as a TodayLiveComponent, so the view with this id must be of
      // that type.
      TodayLiveComponent liveToday = ViewBindings.findChildViewById(rootView, id);
      if (liveToday == null) {
        break missingId;
      }

      return new ItemViewTodayBinding((ConstraintLayout) rootView, homeLiveNowCardContainer,
          liveBkg, liveDepartment, liveToday);
    }
    // getResourceName gives the package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
