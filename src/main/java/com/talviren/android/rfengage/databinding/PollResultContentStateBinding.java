/*
 * Holds typed references to the poll result content section: a ConstraintLayout root, a
 * RecyclerView and two text views. inflate builds the view tree from
 * R.layout.poll_result_content_state and passes it to bind. bind looks up each required child by
 * ID and either returns a holder or throws. Once built, the holder does not change, so callers use
 * its final fields instead of repeating view lookups.
 */
package com.talviren.android.rfengage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.android.rfengage.R;

public final class PollResultContentStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root itself rather than finding a child,
   * so both fields refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView rvListOfResponse;

  @NonNull
  public final AppCompatTextView tvContentMessage;

  @NonNull
  public final AppCompatTextView tvNumberOfVotes;

  private PollResultContentStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull RecyclerView rvListOfResponse,
      @NonNull AppCompatTextView tvContentMessage, @NonNull AppCompatTextView tvNumberOfVotes) {
    this.rootView = rootView;
    this.content = content;
    this.rvListOfResponse = rvListOfResponse;
    this.tvContentMessage = tvContentMessage;
    this.tvNumberOfVotes = tvNumberOfVotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollResultContentStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollResultContentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent, while the parent still supplies layout params. Attaching by hand afterwards
    // means a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.poll_result_content_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollResultContentStateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-ID error below.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.rv_list_of_response;
      RecyclerView rvListOfResponse = ViewBindings.findChildViewById(rootView, id);
      if (rvListOfResponse == null) {
        break missingId;
      }

      id = R.id.tv_content_message;
      AppCompatTextView tvContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessage == null) {
        break missingId;
      }

      id = R.id.tv_number_of_votes;
      AppCompatTextView tvNumberOfVotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfVotes == null) {
        break missingId;
      }

      return new PollResultContentStateBinding((ConstraintLayout) rootView, content,
          rvListOfResponse, tvContentMessage, tvNumberOfVotes);
    }
    // id still holds the last ID tried. For example, if rv_list_of_response is found but
    // tv_content_message is not, the message ends with a resource name of the form
    // package:id/tv_content_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
