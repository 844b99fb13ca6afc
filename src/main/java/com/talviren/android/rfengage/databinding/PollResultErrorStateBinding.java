/*
 * Holds typed references to the poll result error section: a ConstraintLayout root, an error
 * message text view and a retry text view. inflate builds the tree from
 * R.layout.poll_result_error_state and hands it to bind. bind either returns a fully populated
 * holder or throws on the first missing child.
 */
package com.talviren.android.rfengage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.android.rfengage.R;

public final class PollResultErrorStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same ConstraintLayout as rootView, produced by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  @NonNull
  public final AppCompatTextView tvRetry;

  private PollResultErrorStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatTextView tvErrorMessage,
      @NonNull AppCompatTextView tvRetry) {
    this.rootView = rootView;
    this.content = content;
    this.tvErrorMessage = tvErrorMessage;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollResultErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollResultErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.poll_result_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollResultErrorStateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any child is checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.tv_error_message;
      AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      AppCompatTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new PollResultErrorStateBinding((ConstraintLayout) rootView, content, tvErrorMessage,
          tvRetry);
    }
    // Suppose tv_error_message is found but tv_retry is not. id is then R.id.tv_retry, and the
    // exception names package:id/tv_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
