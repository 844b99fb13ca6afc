/*
 * Binds one poll choice row: inflate creates item_poll_choices and hands its root to bind, which
 * pulls out the single text view. bind builds the binding when the view is found and otherwise
 * throws a NullPointerException naming the id.
 */
package com.talviren.android.rfengage.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.android.rfengage.ui.R;

/**
 * Typed references to the views of item_poll_choices, one row of the poll's choices.
 */
public final class ItemPollChoicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvPollChoice;

  private ItemPollChoicesBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvPollChoice) {
    this.rootView = rootView;
    this.tvPollChoice = tvPollChoice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollChoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the row's own FrameLayout rather than parent.
    // Inside a RecyclerView, attachToParent must be false because the list adds rows itself.
    View root = inflater.inflate(R.layout.item_poll_choices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollChoicesBinding bind(@NonNull View rootView) {
    int id = R.id.tv_poll_choice;
    AppCompatTextView tvPollChoice = ViewBindings.findChildViewById(rootView, id);
    if (tvPollChoice != null) {
      // The cast fails with ClassCastException when the root of item_poll_choices is not a
      // FrameLayout.
      return new ItemPollChoicesBinding((FrameLayout) rootView, tvPollChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
