/*
 * Binds the item_view_section_button layout: a root FrameLayout containing one MaterialButton.
 * inflate creates the tree and passes it to bind. bind finds the button by id and constructs the
 * binding only when it exists. Otherwise it throws a NullPointerException naming the missing id.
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

import com.google.android.material.button.MaterialButton;
import com.talviren.radio.francebleu.android.present.R;

public final class ItemViewSectionButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only exposed child. The generic lookup casts to MaterialButton, so a view of another type
   * under tv_button throws ClassCastException.
   */
  @NonNull
  public final MaterialButton tvButton;

  private ItemViewSectionButtonBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton tvButton) {
    this.rootView = rootView;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSectionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params at inflation. A true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_view_section_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSectionButtonBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, reaching the break means tv_button is absent, and id stays at
    // R.id.tv_button.
    missingId: {
      id = R.id.tv_button;
      MaterialButton tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast.
      return new ItemViewSectionButtonBinding((FrameLayout) rootView, tvButton);
    }
    // Resolves R.id.tv_button to its full resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
