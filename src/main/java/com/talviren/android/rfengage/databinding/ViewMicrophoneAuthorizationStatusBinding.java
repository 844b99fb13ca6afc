/*
 * Holds typed references to the microphone authorization status view: a ConstraintLayout root with
 * a status text view and a button-like text view. inflate builds the tree from
 * R.layout.view_microphone_authorization_status and hands it to bind. bind checks both children by
 * ID and either returns the holder or throws naming the first one missing.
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

public final class ViewMicrophoneAuthorizationStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRoot and rootView are one object. bind casts the root for both instead of finding a child
   * named cl_root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatTextView tvAudioAccessToMicrophoneStatus;

  @NonNull
  public final AppCompatTextView tvMicrophoneAuthorizationButton;

  private ViewMicrophoneAuthorizationStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatTextView tvAudioAccessToMicrophoneStatus,
      @NonNull AppCompatTextView tvMicrophoneAuthorizationButton) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvAudioAccessToMicrophoneStatus = tvAudioAccessToMicrophoneStatus;
    this.tvMicrophoneAuthorizationButton = tvMicrophoneAuthorizationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMicrophoneAuthorizationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMicrophoneAuthorizationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. With attachToParent true, the root
    // is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_microphone_authorization_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMicrophoneAuthorizationStatusBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before either text
      // view is looked up.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_audio_access_to_microphone_status;
      AppCompatTextView tvAudioAccessToMicrophoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioAccessToMicrophoneStatus == null) {
        break missingId;
      }

      id = R.id.tv_microphone_authorization_button;
      // This lookup is reached only after the status text was found, so a layout missing both
      // views reports only the status text.
      AppCompatTextView tvMicrophoneAuthorizationButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMicrophoneAuthorizationButton == null) {
        break missingId;
      }

      return new ViewMicrophoneAuthorizationStatusBinding((ConstraintLayout) rootView, clRoot,
          tvAudioAccessToMicrophoneStatus, tvMicrophoneAuthorizationButton);
    }
    // For example, if tv_microphone_authorization_button is absent, id holds that ID and the
    // message ends with package:id/tv_microphone_authorization_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
