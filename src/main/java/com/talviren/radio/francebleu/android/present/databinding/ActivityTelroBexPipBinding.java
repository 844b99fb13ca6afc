/*
 * Binds R.layout.activity_france_tv_pip, whose root is itself an FtvPlayerView, so player and
 * getRoot() return the same object. bind does no child lookups: it only rejects a null root and
 * casts it.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talviren.radio.francebleu.android.present.R;

import fr.telrobex.player.FtvPlayerView;

public final class ActivityTelroBexPipBinding implements ViewBinding {
  @NonNull
  private final FtvPlayerView rootView;

  @NonNull
  public final FtvPlayerView player;

  private ActivityTelroBexPipBinding(@NonNull FtvPlayerView rootView,
      @NonNull FtvPlayerView player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public FtvPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelroBexPipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelroBexPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_france_tv_pip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelroBexPipBinding bind(@NonNull View rootView) {
    // There is no lookup that would dereference rootView, and casting null succeeds in Java.
    // Without this check, a null root would produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with a ClassCastException.
    FtvPlayerView player = (FtvPlayerView) rootView;
    return new ActivityTelroBexPipBinding((FtvPlayerView) rootView, player);
  }
}
