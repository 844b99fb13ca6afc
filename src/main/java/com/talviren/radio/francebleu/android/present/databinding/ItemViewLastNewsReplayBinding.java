/*
 * Gives callers typed access to the item_view_last_news_replay layout: its root ConstraintLayout
 * plus seven child views held as public final fields. Both inflate overloads build the view tree
 * from the layout resource and pass it to bind. bind resolves each child by id and then calls the
 * private constructor. Binding either fully succeeds or throws, so an instance never holds a
 * partial set of views. The fields are assigned once and never re-queried, so they always point at
 * the tree that was bound.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.progress.ProgressCircleImageView;

public final class ItemViewLastNewsReplayBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and is exposed only through getRoot, which ViewBinding
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgLastNewsReplay;

  @NonNull
  public final AppCompatTextView itemViewDiffusionAirtime;

  @NonNull
  public final AppCompatTextView itemViewDiffusionAuthors;

  @NonNull
  public final AppCompatTextView itemViewDiffusionDuration;

  /**
   * Typed as the project's ProgressCircleImageView. bind's generic lookup casts to this type, so a
   * view of another type under this id throws ClassCastException there.
   */
  @NonNull
  public final ProgressCircleImageView itemViewDiffusionPlayer;

  @NonNull
  public final AppCompatTextView itemViewDiffusionTitle;

  @NonNull
  public final AppCompatTextView tvHeaderLastNewsReplay;

  private ItemViewLastNewsReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgLastNewsReplay, @NonNull AppCompatTextView itemViewDiffusionAirtime,
      @NonNull AppCompatTextView itemViewDiffusionAuthors,
      @NonNull AppCompatTextView itemViewDiffusionDuration,
      @NonNull ProgressCircleImageView itemViewDiffusionPlayer,
      @NonNull AppCompatTextView itemViewDiffusionTitle,
      @NonNull AppCompatTextView tvHeaderLastNewsReplay) {
    this.rootView = rootView;
    this.bgLastNewsReplay = bgLastNewsReplay;
    this.itemViewDiffusionAirtime = itemViewDiffusionAirtime;
    this.itemViewDiffusionAuthors = itemViewDiffusionAuthors;
    this.itemViewDiffusionDuration = itemViewDiffusionDuration;
    this.itemViewDiffusionPlayer = itemViewDiffusionPlayer;
    this.itemViewDiffusionTitle = itemViewDiffusionTitle;
    this.tvHeaderLastNewsReplay = tvHeaderLastNewsReplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLastNewsReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the root comes back detached and the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLastNewsReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // for the root from the layout's attributes.
    View root = inflater.inflate(R.layout.item_view_last_news_replay, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object wraps the same root that was added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemViewLastNewsReplayBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips construction. id still
    // holds the id being tried at that moment. For example, if the airtime view is absent, the
    // break leaves id = R.id.item_view_diffusion_airtime, and the authors, duration, player, title
    // and header lookups never run.
    missingId: {
      id = R.id.bg_last_news_replay;
      // findChildViewById returns null when no view under rootView carries the id.
      View bgLastNewsReplay = ViewBindings.findChildViewById(rootView, id);
      if (bgLastNewsReplay == null) {
        break missingId;
      }

      id = R.id.item_view_diffusion_airtime;
      AppCompatTextView itemViewDiffusionAirtime = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionAirtime == null) {
        break missingId;
      }

      id = R.id.item_view_diffusion_authors;
      AppCompatTextView itemViewDiffusionAuthors = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionAuthors == null) {
        break missingId;
      }

      id = R.id.item_view_diffusion_duration;
      AppCompatTextView itemViewDiffusionDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionDuration == null) {
        break missingId;
      }

      id = R.id.item_view_diffusion_player;
      ProgressCircleImageView itemViewDiffusionPlayer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionPlayer == null) {
        break missingId;
      }

      id = R.id.item_view_diffusion_title;
      AppCompatTextView itemViewDiffusionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionTitle == null) {
        break missingId;
      }

      id = R.id.tv_header_last_news_replay;
      AppCompatTextView tvHeaderLastNewsReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLastNewsReplay == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast also requires the root itself to be
      // a ConstraintLayout, otherwise ClassCastException is thrown.
      return new ItemViewLastNewsReplayBinding((ConstraintLayout) rootView, bgLastNewsReplay,
          itemViewDiffusionAirtime, itemViewDiffusionAuthors, itemViewDiffusionDuration,
          itemViewDiffusionPlayer, itemViewDiffusionTitle, tvHeaderLastNewsReplay);
    }
    // Converts the numeric id of the first missing view into its resource name so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
