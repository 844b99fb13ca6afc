/*
 * Gives typed access to the live_fragment_shimmer view tree. inflate builds the tree and passes
 * its root to bind, which finds four descendant views by id in a fixed order and only then
 * constructs the object. Every field is therefore non-null once built, and the root must be a
 * LinearLayoutCompat because bind casts it. If an id is absent, the search stops there and a
 * NullPointerException names it.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class LiveFragmentShimmerBinding implements ViewBinding {
  /**
   * The outer LinearLayoutCompat returned by getRoot. itemsLocal is a separate LinearLayoutCompat
   * found beneath it, not this root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView box1;

  @NonNull
  public final ImageView box2;

  @NonNull
  public final LinearLayoutCompat itemsLocal;

  @NonNull
  public final ConstraintLayout topPage;

  private LiveFragmentShimmerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView box1, @NonNull ImageView box2, @NonNull LinearLayoutCompat itemsLocal,
      @NonNull ConstraintLayout topPage) {
    this.rootView = rootView;
    this.box1 = box1;
    this.box2 = box2;
    this.itemsLocal = itemsLocal;
    this.topPage = topPage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, so bind receives the layout's
    // own root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.live_fragment_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentShimmerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // If box1 and box2 are found but items_local is not, id stays R.id.items_local, top_page is
    // never searched, and the message names items_local.
    missingId: {
      id = R.id.box1;
      ImageView box1 = ViewBindings.findChildViewById(rootView, id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2;
      ImageView box2 = ViewBindings.findChildViewById(rootView, id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.items_local;
      LinearLayoutCompat itemsLocal = ViewBindings.findChildViewById(rootView, id);
      if (itemsLocal == null) {
        break missingId;
      }

      id = R.id.top_page;
      ConstraintLayout topPage = ViewBindings.findChildViewById(rootView, id);
      if (topPage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new LiveFragmentShimmerBinding((LinearLayoutCompat) rootView, box1, box2, itemsLocal,
          topPage);
    }
    // getResourceName gives the full package:id/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
