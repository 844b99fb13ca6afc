/*
 * Gives typed access to the fragment_folder layout: a FrameLayout root holding a RecyclerView and
 * a ShimmerFrameLayout placeholder. inflate builds the tree and hands it to bind. bind finds both
 * children by id, list first, and throws with the id's name if either is absent, so a returned
 * instance always has both fields set.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talviren.radio.francebleu.android.present.R;

public final class FragmentFolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final ShimmerFrameLayout folderShimmer;

  private FragmentFolderBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView folderList,
      @NonNull ShimmerFrameLayout folderShimmer) {
    this.rootView = rootView;
    this.folderList = folderList;
    this.folderShimmer = folderShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the inflated root itself; the optional
    // addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error can name the first missing view.
    int id;
    missingId: {
      RecyclerView folderList;
      if ((folderList = ViewBindings.findChildViewById(rootView, id = R.id.folder_list)) == null) {
        break missingId;
      }

      ShimmerFrameLayout folderShimmer;
      if ((folderShimmer = ViewBindings.findChildViewById(rootView, id = R.id.folder_shimmer)) == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails with
      // ClassCastException instead of the missing-view error.
      return new FragmentFolderBinding((FrameLayout) rootView, folderList, folderShimmer);
    }
    // If both views are absent, the message names only folder_list, because the first break stops
    // further lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
