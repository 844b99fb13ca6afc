/*
 * Binds the program grid layout, a ConstraintLayout root holding one shimmer list, to typed
 * references. The inflate methods build the tree and pass it to bind, which throws a
 * NullPointerException if the list id is absent.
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

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.talviren.radio.francebleu.android.present.R;

public final class FragmentProgramGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerRecyclerView gridRecyclerview;

  private FragmentProgramGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerRecyclerView gridRecyclerview) {
    this.rootView = rootView;
    this.gridRecyclerview = gridRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_program_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // With a single lookup, a failure here always reports R.id.grid_recyclerview.
    missingId: {
      id = R.id.grid_recyclerview;
      ShimmerRecyclerView gridRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gridRecyclerview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new FragmentProgramGridBinding((ConstraintLayout) rootView, gridRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
