/*
 * Holds typed references to the poll result loading section: a ConstraintLayout root, a
 * ProgressBar and a message text view. inflate builds the tree from
 * R.layout.poll_result_loading_state and passes it to bind. bind returns a holder only when both
 * children exist and otherwise throws naming the missing one.
 */
package com.talviren.android.rfengage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.android.rfengage.R;

public final class PollResultLoadingStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself after the cast in bind, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvLoadingMessage;

  private PollResultLoadingStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView tvLoadingMessage) {
    this.rootView = rootView;
    this.content = content;
    this.pbLoading = pbLoading;
    this.tvLoadingMessage = tvLoadingMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollResultLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollResultLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own. A true attachToParent
    // then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.poll_result_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollResultLoadingStateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // A root of the wrong type fails with ClassCastException here, before pb_loading is looked
      // up.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_message;
      AppCompatTextView tvLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      return new PollResultLoadingStateBinding((ConstraintLayout) rootView, content, pbLoading,
          tvLoadingMessage);
    }
    // If pb_loading is absent, the break happens before tv_loading_message is tried, so the
    // message names package:id/pb_loading even when both views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
