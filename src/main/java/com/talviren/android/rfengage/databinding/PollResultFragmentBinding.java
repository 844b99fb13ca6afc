/*
 * Binds the poll result screen, whose CoordinatorLayout root holds three state sections plus
 * title, description and audio-button text views. bind finds each child by ID. For the content,
 * error and loading sections it takes the included root view and passes it to the matching section
 * binding's bind, so this holder carries nested holders rather than raw views. Any failure, in the
 * outer layout or inside a section, ends in an exception, so a returned instance has every field
 * set.
 */
package com.talviren.android.rfengage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.android.rfengage.R;

public final class PollResultFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * This nested holder reaches the content section's RecyclerView and vote-count text through its
   * own fields.
   */
  @NonNull
  public final PollResultContentStateBinding clContentState;

  @NonNull
  public final PollResultErrorStateBinding clErrorState;

  @NonNull
  public final PollResultLoadingStateBinding clLoadingState;

  @NonNull
  public final AppCompatTextView tvLeaveAnAudioButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvYourOpinionsDescription;

  @NonNull
  public final AppCompatTextView tvYourOpinionsTitle;

  private PollResultFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull PollResultContentStateBinding clContentState,
      @NonNull PollResultErrorStateBinding clErrorState,
      @NonNull PollResultLoadingStateBinding clLoadingState,
      @NonNull AppCompatTextView tvLeaveAnAudioButton, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvYourOpinionsDescription,
      @NonNull AppCompatTextView tvYourOpinionsTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clContentState = clContentState;
    this.clErrorState = clErrorState;
    this.clLoadingState = clLoadingState;
    this.tvLeaveAnAudioButton = tvLeaveAnAudioButton;
    this.tvTitle = tvTitle;
    this.tvYourOpinionsDescription = tvYourOpinionsDescription;
    this.tvYourOpinionsTitle = tvYourOpinionsTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true the
    // root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.poll_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollResultFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_content_state;
      // The section is looked up as a plain View because only the nested bind needs its concrete
      // type, and that bind casts it to ConstraintLayout.
      View clContentState = ViewBindings.findChildViewById(rootView, id);
      if (clContentState == null) {
        break missingId;
      }
      // A view missing inside the section makes the nested bind throw with that view's own ID,
      // bypassing missingId here. This runs before the later outer lookups, so a content section
      // lacking tv_number_of_votes is reported even if tv_title is also absent.
      PollResultContentStateBinding binding_clContentState = PollResultContentStateBinding.bind(clContentState);

      id = R.id.cl_error_state;
      View clErrorState = ViewBindings.findChildViewById(rootView, id);
      if (clErrorState == null) {
        break missingId;
      }
      // The same rule applies: a missing tv_error_message or tv_retry is reported from inside
      // PollResultErrorStateBinding.bind.
      PollResultErrorStateBinding binding_clErrorState = PollResultErrorStateBinding.bind(clErrorState);

      id = R.id.cl_loading_state;
      View clLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (clLoadingState == null) {
        break missingId;
      }
      // A missing pb_loading or tv_loading_message is reported from inside
      // PollResultLoadingStateBinding.bind.
      PollResultLoadingStateBinding binding_clLoadingState = PollResultLoadingStateBinding.bind(clLoadingState);

      id = R.id.tv_leave_an_audio_button;
      AppCompatTextView tvLeaveAnAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveAnAudioButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_your_opinions_description;
      AppCompatTextView tvYourOpinionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvYourOpinionsDescription == null) {
        break missingId;
      }

      id = R.id.tv_your_opinions_title;
      AppCompatTextView tvYourOpinionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYourOpinionsTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // CoordinatorLayout therefore surfaces as ClassCastException only once all children are
      // present.
      return new PollResultFragmentBinding((CoordinatorLayout) rootView, clContainer,
          binding_clContentState, binding_clErrorState, binding_clLoadingState,
          tvLeaveAnAudioButton, tvTitle, tvYourOpinionsDescription, tvYourOpinionsTitle);
    }
    // If tv_title is the first outer view missing, id is R.id.tv_title and the message ends with
    // package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
