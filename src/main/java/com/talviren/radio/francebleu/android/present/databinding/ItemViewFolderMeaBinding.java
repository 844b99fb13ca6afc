package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

/**
 * View binding class for item_view_folder_mea.xml.
 */
public final class ItemViewFolderMeaBinding implements ViewBinding {
  /**
   * The root view of the binding, which is the ConstraintLayout defined in the layout XML file.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The CardView widget representing the cv_folder_cover view in the layout XML file.
   */
  @NonNull
  public final CardView cvFolderCover;

  /**
   * The AppCompatImageView widget representing the item_folder_cover view in the layout XML file.
   */
  @NonNull
  public final AppCompatImageView itemFolderCover;

  /**
   * The AppCompatTextView widget representing the item_view_folder_title view in the layout XML file.
   */
  @NonNull
  public final AppCompatTextView itemViewFolderTitle;

  /**
   * The root ConstraintLayout of the layout XML file.
   */
  @NonNull
  public final ConstraintLayout rootFolderMea;

  /**
   * The Space widget representing the space_diffusion view in the layout XML file.
   */
  @NonNull
  public final Space spaceDiffusion;

  /**
   * Private, so instances come only from bind, after every required child has been found.
   */
  private ItemViewFolderMeaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvFolderCover, @NonNull AppCompatImageView itemFolderCover,
      @NonNull AppCompatTextView itemViewFolderTitle, @NonNull ConstraintLayout rootFolderMea,
      @NonNull Space spaceDiffusion) {
    this.rootView = rootView;
    this.cvFolderCover = cvFolderCover;
    this.itemFolderCover = itemFolderCover;
    this.itemViewFolderTitle = itemViewFolderTitle;
    this.rootFolderMea = rootFolderMea;
    this.spaceDiffusion = spaceDiffusion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the item_view_folder_mea.xml layout and returns the view binding.
   *
   * @param inflater The LayoutInflater object used to inflate the layout.
   * @return The inflated view binding.
   */
  @NonNull
  public static ItemViewFolderMeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the item_view_folder_mea.xml layout and returns the view binding.
   *
   * @param inflater The LayoutInflater object used to inflate the layout.
   * @param parent The parent ViewGroup into which the inflated view will be added.
   * @param attachToParent Whether to attach the inflated view to the parent ViewGroup.
   * @return The inflated view binding.
   */
  @NonNull
  public static ItemViewFolderMeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view is done below, and a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_folder_mea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root view to the view binding.
   *
   * @param rootView The root view to bind.
   * @return The bound view binding.
   */
  @NonNull
  public static ItemViewFolderMeaBinding bind(@NonNull View rootView) {
    // Always set just before each lookup, so the error below reports the first view missing in
    // this order.
    int id;
    missingId: {
      // Lookups run in a fixed order. If several views are missing, only the first one in this
      // order is reported.
      id = R.id.cv_folder_cover;
      CardView cvFolderCover = ViewBindings.findChildViewById(rootView, id);
      if (cvFolderCover == null) {
        break missingId;
      }

      id = R.id.item_folder_cover;
      AppCompatImageView itemFolderCover = ViewBindings.findChildViewById(rootView, id);
      if (itemFolderCover == null) {
        break missingId;
      }

      id = R.id.item_view_folder_title;
      AppCompatTextView itemViewFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFolderTitle == null) {
        break missingId;
      }

      // The root serves as rootFolderMea as well. Casting it throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout rootFolderMea = (ConstraintLayout) rootView;

      id = R.id.space_diffusion;
      Space spaceDiffusion = ViewBindings.findChildViewById(rootView, id);
      if (spaceDiffusion == null) {
        break missingId;
      }

      // rootView and rootFolderMea are the same object.
      return new ItemViewFolderMeaBinding((ConstraintLayout) rootView, cvFolderCover,
          itemFolderCover, itemViewFolderTitle, rootFolderMea, spaceDiffusion);
    }
    // Reached only after a failed lookup, with id naming the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
