/*
 * Gives typed access to the two views of the progress circle button layout: an image button and an
 * image view for progress. inflate adds the layout's views into a required parent and binds the
 * parent itself, so the binding's root is the caller's container. bind alone can wrap any view
 * that already contains both children. A missing child stops binding with a NullPointerException
 * naming its resource.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

import java.util.Objects;

public final class ViewProgressCircleButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton viewProgressCircleButtonCircle;

  @NonNull
  public final AppCompatImageView viewProgressCircleButtonProgress;

  private ViewProgressCircleButtonBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton viewProgressCircleButtonCircle,
      @NonNull AppCompatImageView viewProgressCircleButtonProgress) {
    this.rootView = rootView;
    this.viewProgressCircleButtonCircle = viewProgressCircleButtonCircle;
    this.viewProgressCircleButtonProgress = viewProgressCircleButtonProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressCircleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException reading "parent" instead of inflating; this inflate
    // only ever attaches the layout to a container.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_progress_circle_button, parent);
    // Binding parent rather than the inflated result makes getRoot return the caller's container,
    // and the two ids are searched for among all of its descendants.
    return ViewProgressCircleButtonBinding.bind(parent);
  }

  @NonNull
  public static ViewProgressCircleButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_progress_circle_button_circle;
      AppCompatImageButton viewProgressCircleButtonCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressCircleButtonCircle == null) {
        break missingId;
      }

      id = R.id.view_progress_circle_button_progress;
      AppCompatImageView viewProgressCircleButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressCircleButtonProgress == null) {
        break missingId;
      }

      return new ViewProgressCircleButtonBinding(rootView, viewProgressCircleButtonCircle,
          viewProgressCircleButtonProgress);
    }
    // id holds whichever lookup came back null. The circle button is checked first, so the message
    // names the button's id if it is absent, and the progress view's id otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
