/*
 * Binds the local news layout to typed references for its included app bar, its error view and its
 * list. Both inflate methods build the view tree and pass its root to bind. bind finds each child
 * in order, wraps the included app bar in its own binding class, and throws a NullPointerException
 * naming the first absent id.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorView;

public final class FragmentLocalActualitiesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarImageLayoutBinding appbarLocal;

  @NonNull
  public final GenericErrorView diffusionError;

  @NonNull
  public final RecyclerView rvLocalActualities;

  private FragmentLocalActualitiesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarImageLayoutBinding appbarLocal, @NonNull GenericErrorView diffusionError,
      @NonNull RecyclerView rvLocalActualities) {
    this.rootView = rootView;
    this.appbarLocal = appbarLocal;
    this.diffusionError = diffusionError;
    this.rvLocalActualities = rvLocalActualities;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalActualitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalActualitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the explicit addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_local_actualities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalActualitiesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checks run app bar, error view, then list, and stop at the first miss. A layout lacking both
    // diffusion_error and rv_local_actualities reports only diffusion_error.
    missingId: {
      id = R.id.appbar_local;
      View appbarLocal = ViewBindings.findChildViewById(rootView, id);
      if (appbarLocal == null) {
        break missingId;
      }
      // The found child is handed to the app bar's own binding class, so its inner views are
      // reached through appbarLocal instead of separate fields here.
      AppBarImageLayoutBinding binding_appbarLocal = AppBarImageLayoutBinding.bind(appbarLocal);

      id = R.id.diffusion_error;
      GenericErrorView diffusionError = ViewBindings.findChildViewById(rootView, id);
      if (diffusionError == null) {
        break missingId;
      }

      id = R.id.rv_local_actualities;
      RecyclerView rvLocalActualities = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalActualities == null) {
        break missingId;
      }

      // No field aliases the root in this layout. The cast has no null check and throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentLocalActualitiesBinding((CoordinatorLayout) rootView,
          binding_appbarLocal, diffusionError, rvLocalActualities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
