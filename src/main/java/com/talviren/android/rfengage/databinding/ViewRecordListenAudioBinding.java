/*
 * Holds typed references to the record and listen audio control: two image views, a Lottie
 * animation view and a message text view on a ConstraintLayout root. inflate builds the tree from
 * R.layout.view_record_listen_audio and passes it to bind. bind looks up the four children in
 * order and either returns a complete holder or throws naming the first missing ID.
 */
package com.talviren.android.rfengage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talviren.android.rfengage.R;

public final class ViewRecordListenAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same ConstraintLayout as rootView, produced by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivActionButton;

  @NonNull
  public final AppCompatImageView ivActionButtonBackground;

  /**
   * The type comes from the Lottie library, so the layout's element for this ID must be a
   * LottieAnimationView or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieActionButtonAnimation;

  @NonNull
  public final AppCompatTextView tvRecordListenMessage;

  private ViewRecordListenAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivActionButton,
      @NonNull AppCompatImageView ivActionButtonBackground,
      @NonNull LottieAnimationView lottieActionButtonAnimation,
      @NonNull AppCompatTextView tvRecordListenMessage) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivActionButton = ivActionButton;
    this.ivActionButtonBackground = ivActionButtonBackground;
    this.lottieActionButtonAnimation = lottieActionButtonAnimation;
    this.tvRecordListenMessage = tvRecordListenMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordListenAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordListenAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root as the layout itself. A true attachToParent then
    // adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_record_listen_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordListenAudioBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-ID error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_action_button;
      AppCompatImageView ivActionButton = ViewBindings.findChildViewById(rootView, id);
      if (ivActionButton == null) {
        break missingId;
      }

      id = R.id.iv_action_button_background;
      AppCompatImageView ivActionButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivActionButtonBackground == null) {
        break missingId;
      }

      // The two image views are checked before this, so if iv_action_button_background is missing,
      // this lookup is never reached.
      id = R.id.lottie_action_button_animation;
      LottieAnimationView lottieActionButtonAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieActionButtonAnimation == null) {
        break missingId;
      }

      id = R.id.tv_record_listen_message;
      AppCompatTextView tvRecordListenMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordListenMessage == null) {
        break missingId;
      }

      return new ViewRecordListenAudioBinding((ConstraintLayout) rootView, clRoot, ivActionButton,
          ivActionButtonBackground, lottieActionButtonAnimation, tvRecordListenMessage);
    }
    // Suppose both images are found but lottie_action_button_animation is not. id is then that ID,
    // and the message ends with package:id/lottie_action_button_animation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
