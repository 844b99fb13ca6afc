/*
 * Gives typed access to the views of the activity_image_viewer layout under a FrameLayout root: a
 * close icon, an error view, a BigImageView and a Lottie loading animation. inflate builds the
 * view tree and hands it to bind. bind resolves the four children in order and throws on the first
 * one missing.
 */
package com.talviren.radio.francebleu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.piasy.biv.view.BigImageView;
import com.talviren.radio.francebleu.android.R;
import com.talviren.radio.francebleu.android.view.error.ErrorView;

public final class ActivityImageViewerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout, so a layout with another root type
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ErrorView error;

  @NonNull
  public final BigImageView image;

  @NonNull
  public final LottieAnimationView loading;

  private ActivityImageViewerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView close, @NonNull ErrorView error, @NonNull BigImageView image,
      @NonNull LottieAnimationView loading) {
    this.rootView = rootView;
    this.close = close;
    this.error = error;
    this.image = image;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      // Attached by hand because the call above always passes false. A true attachToParent
      // therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.error;
      ErrorView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.image;
      BigImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Reached only when close, error, image and loading were all found.
      return new ActivityImageViewerBinding((FrameLayout) rootView, close, error, image, loading);
    }
    // getResourceName turns the failing id into its full resource name. A missing image therefore
    // reports R.id.image by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
