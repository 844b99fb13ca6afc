/*
 * Gives typed access to the fragment_for_you_list layout: a ConstraintLayout root holding an error
 * view and a RecyclerView. bind looks up the error view first and then the list, and either
 * returns both or throws naming the first id it could not find.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorView;

public final class FragmentForYouListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenericErrorView fyErrorView;

  @NonNull
  public final RecyclerView fyRecyclerview;

  private FragmentForYouListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenericErrorView fyErrorView, @NonNull RecyclerView fyRecyclerview) {
    this.rootView = rootView;
    this.fyErrorView = fyErrorView;
    this.fyRecyclerview = fyRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForYouListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForYouListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached here, so bind receives the layout root; the later addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_for_you_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForYouListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error can name the first missing view.
    int id;
    missingId: {
      GenericErrorView fyErrorView;
      if ((fyErrorView = ViewBindings.findChildViewById(rootView, id = R.id.fy_error_view)) == null) {
        break missingId;
      }

      RecyclerView fyRecyclerview;
      if ((fyRecyclerview = ViewBindings.findChildViewById(rootView, id = R.id.fy_recyclerview)) == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails on this cast with
      // ClassCastException.
      return new FragmentForYouListBinding((ConstraintLayout) rootView, fyErrorView, fyRecyclerview);
    }
    // id is the failing lookup. A layout with neither view reports only id/fy_error_view, because
    // the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
