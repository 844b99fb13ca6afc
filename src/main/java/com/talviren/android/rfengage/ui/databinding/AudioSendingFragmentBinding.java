/*
 * Wraps an inflated audio_sending_fragment layout with a status animation, a message and a retry
 * view. inflate builds the view tree and passes its root to bind, which looks up each view by id
 * and either builds the binding or throws naming the first id it could not find.
 */
package com.talviren.android.rfengage.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talviren.android.rfengage.ui.R;

/**
 * Typed references to the views of audio_sending_fragment. Once bind returns, every field is
 * non-null.
 */
public final class AudioSendingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAudioSendingStatus;

  @NonNull
  public final AppCompatTextView tvAudioSendingMessage;

  @NonNull
  public final AppCompatTextView tvAudioSendingRetryButton;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is ever null
   * here.
   */
  private AudioSendingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieAudioSendingStatus,
      @NonNull AppCompatTextView tvAudioSendingMessage,
      @NonNull AppCompatTextView tvAudioSendingRetryButton) {
    this.rootView = rootView;
    this.lottieAudioSendingStatus = lottieAudioSendingStatus;
    this.tvAudioSendingMessage = tvAudioSendingMessage;
    this.tvAudioSendingRetryButton = tvAudioSendingRetryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSendingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the root tag are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSendingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, and parent only supplies layout params. Attaching is then done by hand, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.audio_sending_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSendingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the missing
    // view. The lookups run in field order and the first failure wins.
    missingId: {
      id = R.id.lottie_audio_sending_status;
      LottieAnimationView lottieAudioSendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (lottieAudioSendingStatus == null) {
        break missingId;
      }

      id = R.id.tv_audio_sending_message;
      AppCompatTextView tvAudioSendingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSendingMessage == null) {
        break missingId;
      }

      id = R.id.tv_audio_sending_retry_button;
      AppCompatTextView tvAudioSendingRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSendingRetryButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all three
      // ids were found.
      return new AudioSendingFragmentBinding((LinearLayout) rootView, lottieAudioSendingStatus,
          tvAudioSendingMessage, tvAudioSendingRetryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/name form of the id, so the message names the
    // first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
