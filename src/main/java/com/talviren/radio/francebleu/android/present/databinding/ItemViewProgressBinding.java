/*
 * Binds the item_view_progress layout: a root ConstraintLayout containing one SpinKitView. inflate
 * builds the tree and passes it to bind. bind performs a single id lookup and constructs the
 * binding only if that view exists. Otherwise it throws with the view's resource name.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.talviren.radio.francebleu.android.present.R;

public final class ItemViewProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one required child. The generic lookup casts to SpinKitView, so a view of another type
   * under spin_kit throws ClassCastException.
   */
  @NonNull
  public final SpinKitView spinKit;

  private ItemViewProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching. The later addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewProgressBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means spin_kit was absent and id equals
    // R.id.spin_kit.
    missingId: {
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast.
      return new ItemViewProgressBinding((ConstraintLayout) rootView, spinKit);
    }
    // Turns R.id.spin_kit into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
