/*
 * Looks up the views of audio_question_fragment and keeps them as typed fields, including two
 * included layouts wrapped in their own binding classes. inflate builds the layout and passes the
 * root to bind, which finds each child in field order and breaks out at the first missing id to
 * throw. For each included section, bind first finds the include's root view and then hands it to
 * that section's bind. The root view is stored twice, as rootView and as poll.
 */
package com.talviren.android.rfengage.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.android.rfengage.databinding.ViewMicrophoneAuthorizationStatusBinding;
import com.talviren.android.rfengage.databinding.ViewRecordListenAudioBinding;
import com.talviren.android.rfengage.ui.R;

/**
 * Typed references to the views of audio_question_fragment, with the two included sections bound
 * by their own bindings. Once bind returns, every field is non-null.
 */
public final class AudioQuestionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same LinearLayout as rootView; it is assigned in the constructor rather than found
   * by bind.
   */
  @NonNull
  public final LinearLayout poll;

  @NonNull
  public final AppCompatTextView tvPollQuestion;

  @NonNull
  public final ProgressBar pbAudio;

  @NonNull
  public final ViewRecordListenAudioBinding recordListenAudio;

  @NonNull
  public final ViewMicrophoneAuthorizationStatusBinding microphoneAuthorizationStatus;

  @NonNull
  public final AppCompatTextView tvRestartRecording;

  @NonNull
  public final AppCompatTextView tvSendRecording;

  /**
   * Takes no separate poll argument, since poll is set from rootView.
   */
  private AudioQuestionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvPollQuestion, @NonNull ProgressBar pbAudio,
      @NonNull ViewRecordListenAudioBinding recordListenAudio,
      @NonNull ViewMicrophoneAuthorizationStatusBinding microphoneAuthorizationStatus,
      @NonNull AppCompatTextView tvRestartRecording, @NonNull AppCompatTextView tvSendRecording) {
    this.rootView = rootView;
    this.poll = rootView;
    this.tvPollQuestion = tvPollQuestion;
    this.pbAudio = pbAudio;
    this.recordListenAudio = recordListenAudio;
    this.microphoneAuthorizationStatus = microphoneAuthorizationStatus;
    this.tvRestartRecording = tvRestartRecording;
    this.tvSendRecording = tvSendRecording;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root is built without a container's layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; false keeps root as the inflated layout root, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.audio_question_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioQuestionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_poll_question;
      AppCompatTextView tvPollQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPollQuestion == null) {
        break missingId;
      }

      id = R.id.pb_audio;
      ProgressBar pbAudio = ViewBindings.findChildViewById(rootView, id);
      if (pbAudio == null) {
        break missingId;
      }

      // The include is found as a plain View first and is passed to its binding's bind only after
      // the null check, so a missing include is reported by this class with its own id.
      id = R.id.record_listen_audio;
      View recordListenAudio = ViewBindings.findChildViewById(rootView, id);
      if (recordListenAudio == null) {
        break missingId;
      }
      ViewRecordListenAudioBinding binding_recordListenAudio =
          ViewRecordListenAudioBinding.bind(recordListenAudio);

      id = R.id.microphone_authorization_status;
      View microphoneAuthorizationStatus = ViewBindings.findChildViewById(rootView, id);
      if (microphoneAuthorizationStatus == null) {
        break missingId;
      }
      ViewMicrophoneAuthorizationStatusBinding binding_microphoneAuthorizationStatus =
          ViewMicrophoneAuthorizationStatusBinding.bind(microphoneAuthorizationStatus);

      id = R.id.tv_restart_recording;
      AppCompatTextView tvRestartRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvRestartRecording == null) {
        break missingId;
      }

      id = R.id.tv_send_recording;
      AppCompatTextView tvSendRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRecording == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root has another type;
      // both section bindings are already bound at this point.
      return new AudioQuestionFragmentBinding((LinearLayout) rootView, tvPollQuestion, pbAudio,
          binding_recordListenAudio, binding_microphoneAuthorizationStatus, tvRestartRecording,
          tvSendRecording);
    }
    // Example: without tv_send_recording, every earlier check passes, id holds
    // R.id.tv_send_recording, and the message names package:id/tv_send_recording.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
