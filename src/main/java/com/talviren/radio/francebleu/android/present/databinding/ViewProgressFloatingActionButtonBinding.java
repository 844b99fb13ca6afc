/*
 * Holds typed references to the floating action button and the progress image view of the progress
 * button layout. inflate requires a parent, inflates the layout into it and binds that parent, so
 * getRoot returns the caller's container rather than a view this layout created. bind checks the
 * button first and then the progress view. It throws a NullPointerException with the resource name
 * of the first id it cannot find.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talviren.radio.francebleu.android.present.R;

import java.util.Objects;

public final class ViewProgressFloatingActionButtonBinding implements ViewBinding {
  /**
   * Typed as View because it is the container passed to bind, not a root taken from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton viewProgressFloatingActionButtonFab;

  @NonNull
  public final AppCompatImageView viewProgressFloatingActionButtonProgress;

  private ViewProgressFloatingActionButtonBinding(@NonNull View rootView,
      @NonNull FloatingActionButton viewProgressFloatingActionButtonFab,
      @NonNull AppCompatImageView viewProgressFloatingActionButtonProgress) {
    this.rootView = rootView;
    this.viewProgressFloatingActionButtonFab = viewProgressFloatingActionButtonFab;
    this.viewProgressFloatingActionButtonProgress = viewProgressFloatingActionButtonProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressFloatingActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Passing parent with no attach flag attaches the inflated views to it; the returned view is
    // not kept.
    inflater.inflate(R.layout.view_progress_floating_action_button, parent);
    // Both lookups then search parent's whole subtree, so parent should hold no other view with
    // these ids, or the fields may refer to those views instead.
    return ViewProgressFloatingActionButtonBinding.bind(parent);
  }

  @NonNull
  public static ViewProgressFloatingActionButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_progress_floating_action_button_fab;
      FloatingActionButton viewProgressFloatingActionButtonFab = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressFloatingActionButtonFab == null) {
        break missingId;
      }

      id = R.id.view_progress_floating_action_button_progress;
      AppCompatImageView viewProgressFloatingActionButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressFloatingActionButtonProgress == null) {
        break missingId;
      }

      return new ViewProgressFloatingActionButtonBinding(rootView,
          viewProgressFloatingActionButtonFab, viewProgressFloatingActionButtonProgress);
    }
    // For example, if the button is found but the progress view is not, id still holds
    // view_progress_floating_action_button_progress, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
