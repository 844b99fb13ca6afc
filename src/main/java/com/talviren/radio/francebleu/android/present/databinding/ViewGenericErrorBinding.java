/*
 * Binds the five views of the generic error layout (title, message, an action button, its frame
 * and a progress spinner) to typed fields. Its inflate does not create a separate root: it places
 * the layout directly inside a required parent and then binds that parent, so the binding's root
 * is the caller's container. bind can also be called on any view that already holds these
 * children. It stops at the first missing id and throws a NullPointerException naming it.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.talviren.radio.francebleu.android.present.R;

import java.util.Objects;

public final class ViewGenericErrorBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind, which after inflate is the caller's parent, so it is typed
   * as plain View rather than a layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton viewGenericErrorAction;

  @NonNull
  public final FrameLayout viewGenericErrorActionLayout;

  @NonNull
  public final SpinKitView viewGenericErrorActionProgress;

  @NonNull
  public final AppCompatTextView viewGenericErrorMessage;

  @NonNull
  public final AppCompatTextView viewGenericErrorTitle;

  private ViewGenericErrorBinding(@NonNull View rootView,
      @NonNull MaterialButton viewGenericErrorAction,
      @NonNull FrameLayout viewGenericErrorActionLayout,
      @NonNull SpinKitView viewGenericErrorActionProgress,
      @NonNull AppCompatTextView viewGenericErrorMessage,
      @NonNull AppCompatTextView viewGenericErrorTitle) {
    this.rootView = rootView;
    this.viewGenericErrorAction = viewGenericErrorAction;
    this.viewGenericErrorActionLayout = viewGenericErrorActionLayout;
    this.viewGenericErrorActionProgress = viewGenericErrorActionProgress;
    this.viewGenericErrorMessage = viewGenericErrorMessage;
    this.viewGenericErrorTitle = viewGenericErrorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", because this inflate has no
    // detached mode and the layout must go into a container.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this form of inflate attaches the inflated views to it; the returned
    // view is not kept because bind works on parent.
    inflater.inflate(R.layout.view_generic_error, parent);
    // Lookups run over the whole parent, so these ids must be unique within it for the fields to
    // point at the views just inflated.
    return ViewGenericErrorBinding.bind(parent);
  }

  @NonNull
  public static ViewGenericErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_generic_error_action;
      MaterialButton viewGenericErrorAction = ViewBindings.findChildViewById(rootView, id);
      if (viewGenericErrorAction == null) {
        break missingId;
      }

      id = R.id.view_generic_error_action_layout;
      FrameLayout viewGenericErrorActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewGenericErrorActionLayout == null) {
        break missingId;
      }

      id = R.id.view_generic_error_action_progress;
      SpinKitView viewGenericErrorActionProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewGenericErrorActionProgress == null) {
        break missingId;
      }

      id = R.id.view_generic_error_message;
      AppCompatTextView viewGenericErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewGenericErrorMessage == null) {
        break missingId;
      }

      id = R.id.view_generic_error_title;
      AppCompatTextView viewGenericErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewGenericErrorTitle == null) {
        break missingId;
      }

      return new ViewGenericErrorBinding(rootView, viewGenericErrorAction,
          viewGenericErrorActionLayout, viewGenericErrorActionProgress, viewGenericErrorMessage,
          viewGenericErrorTitle);
    }
    // Reached only by a break, with id left at the first lookup that returned null. For example,
    // if the action button and its frame exist but the progress view does not, the message names
    // view_generic_error_action_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
