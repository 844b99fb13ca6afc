/*
 * Binds the item_view_replay_highlights layout: a root FrameLayout holding a ShimmerFrameLayout
 * and the project's HighlightsComponent. inflate builds the tree from the resource and passes it
 * to bind. bind looks up the shimmer and then the highlights view, and constructs the binding only
 * when both exist. The first absent one is reported by resource name in a NullPointerException.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.component.highlights.HighlightsComponent;

public final class ItemViewReplayHighlightsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed ShimmerFrameLayout from the Facebook shimmer library. It is a required child, so the
   * layout must contain it under highlights_shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout highlightsShimmer;

  /**
   * The project's HighlightsComponent. bind's lookup casts to this type, so a view of another type
   * under this id throws ClassCastException.
   */
  @NonNull
  public final HighlightsComponent highlightsShows;

  private ItemViewReplayHighlightsBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout highlightsShimmer,
      @NonNull HighlightsComponent highlightsShows) {
    this.rootView = rootView;
    this.highlightsShimmer = highlightsShimmer;
    this.highlightsShows = highlightsShows;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewReplayHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewReplayHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach during inflation. addView below runs only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_view_replay_highlights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewReplayHighlightsBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // The shimmer is checked before the highlights view. If both are missing, id is
    // R.id.highlights_shimmer when the block breaks, and only that id is reported.
    missingId: {
      id = R.id.highlights_shimmer;
      ShimmerFrameLayout highlightsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (highlightsShimmer == null) {
        break missingId;
      }

      id = R.id.highlights_shows;
      // Looked up only after the shimmer was found.
      HighlightsComponent highlightsShows = ViewBindings.findChildViewById(rootView, id);
      if (highlightsShows == null) {
        break missingId;
      }

      // Built only when both children exist. The root must be a FrameLayout for the cast.
      return new ItemViewReplayHighlightsBinding((FrameLayout) rootView, highlightsShimmer,
          highlightsShows);
    }
    // Converts the failing id to its resource name for the message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
