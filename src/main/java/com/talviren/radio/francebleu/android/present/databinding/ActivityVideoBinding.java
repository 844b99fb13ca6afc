/*
 * Binds the video screen's layout, whose root is a ScrollView, to typed references to its player
 * barrier, player container, three player text views, toolbar and a plain view. inflate loads the
 * layout and passes its root to bind. bind looks up all seven views by id in a fixed order and
 * hands them to the private constructor. Every one is required: the first lookup that returns null
 * ends binding with a NullPointerException naming that resource. The public fields are never null
 * on a binding that was built.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Barrier playerBarrier;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final AppCompatTextView playerLive;

  @NonNull
  public final AppCompatTextView playerReplay;

  @NonNull
  public final AppCompatTextView playerTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so any view carrying the id view passes the lookup whatever its class.
   */
  @NonNull
  public final View view;

  private ActivityVideoBinding(@NonNull ScrollView rootView, @NonNull Barrier playerBarrier,
      @NonNull FrameLayout playerContainer, @NonNull AppCompatTextView playerLive,
      @NonNull AppCompatTextView playerReplay, @NonNull AppCompatTextView playerTitle,
      @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.playerBarrier = playerBarrier;
    this.playerContainer = playerContainer;
    this.playerLive = playerLive;
    this.playerReplay = playerReplay;
    this.playerTitle = playerTitle;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind always gets the layout's own
    // root. parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true. A null parent then throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds the id that was not found.
    int id;
    // Seven lookups run in order, and each assigns id before it searches. For example, if
    // player_live and toolbar are both absent, the break happens while id is R.id.player_live, so
    // the message names only that one.
    missingId: {
      id = R.id.player_barrier;
      Barrier playerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (playerBarrier == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.player_live;
      AppCompatTextView playerLive = ViewBindings.findChildViewById(rootView, id);
      if (playerLive == null) {
        break missingId;
      }

      id = R.id.player_replay;
      AppCompatTextView playerReplay = ViewBindings.findChildViewById(rootView, id);
      if (playerReplay == null) {
        break missingId;
      }

      id = R.id.player_title;
      AppCompatTextView playerTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ScrollView.
      return new ActivityVideoBinding((ScrollView) rootView, playerBarrier, playerContainer,
          playerLive, playerReplay, playerTitle, toolbar, view);
    }
    // Reached only through a break, so id is the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
