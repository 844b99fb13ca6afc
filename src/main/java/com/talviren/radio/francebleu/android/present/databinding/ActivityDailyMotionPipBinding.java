/*
 * Binds R.layout.activity_daily_motion_pip to its ConstraintLayout root and a PlayerWebView child.
 * It looks up the same dailymotion_player id that ActivityDailyMotionFullScreenBinding requires.
 * inflate creates the root and passes it to bind. bind throws a NullPointerException naming that
 * id when the player is absent.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dailymotion.android.player.sdk.PlayerWebView;
import com.talviren.radio.francebleu.android.present.R;

public final class ActivityDailyMotionPipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerWebView dailymotionPlayer;

  private ActivityDailyMotionPipBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerWebView dailymotionPlayer) {
    this.rootView = rootView;
    this.dailymotionPlayer = dailymotionPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyMotionPipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyMotionPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_daily_motion_pip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyMotionPipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a break always reports R.id.dailymotion_player.
      id = R.id.dailymotion_player;
      PlayerWebView dailymotionPlayer = ViewBindings.findChildViewById(rootView, id);
      if (dailymotionPlayer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new ActivityDailyMotionPipBinding((ConstraintLayout) rootView, dailymotionPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
