package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talviren.radio.francebleu.android.present.R;

/**
 * A view binding class representing the item_view_folder_header.xml file.
 */
public final class ItemViewFolderHeaderBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The AppCompatTextView widget representing the folder_description view.
   */
  @NonNull
  public final AppCompatTextView folderDescription;

  /**
   * The root FrameLayout of the layout, exposed as the folder header.
   */
  @NonNull
  public final FrameLayout folderHeader;

  /**
   * The MaterialButton widget representing the folder_seemore view.
   */
  @NonNull
  public final MaterialButton folderSeemore;

  /**
   * Private, so instances come only from bind, which has already found every required view.
   */
  private ItemViewFolderHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView folderDescription, @NonNull FrameLayout folderHeader,
      @NonNull MaterialButton folderSeemore) {
    this.rootView = rootView;
    this.folderDescription = folderDescription;
    this.folderHeader = folderHeader;
    this.folderSeemore = folderSeemore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of `ItemViewFolderHeaderBinding` using the provided `LayoutInflater`.
   *
   * @param inflater The `LayoutInflater` used to inflate the layout.
   * @return A new instance of `ItemViewFolderHeaderBinding`.
   */
  @NonNull
  public static ItemViewFolderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of `ItemViewFolderHeaderBinding` using the provided `LayoutInflater` and `ViewGroup`.
   *
   * @param inflater The `LayoutInflater` used to inflate the layout.
   * @param parent The parent `ViewGroup` to which the inflated view will be attached.
   * @param attachToParent Indicates whether the inflated view will be attached to the parent `ViewGroup`.
   * @return A new instance of `ItemViewFolderHeaderBinding`.
   */
  @NonNull
  public static ItemViewFolderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_view_folder_header, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the inflated layout to the `ItemViewFolderHeaderBinding` class.
   *
   * @param rootView The root view of the inflated layout.
   * @return An instance of `ItemViewFolderHeaderBinding` bound to the inflated layout.
   */
  @NonNull
  public static ItemViewFolderHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break the message names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.folder_description;
      AppCompatTextView folderDescription = ViewBindings.findChildViewById(rootView, id);
      if (folderDescription == null) {
        break missingId;
      }

      // The root itself carries the folder header id, so it is reused by cast instead of being
      // looked up.
      FrameLayout folderHeader = (FrameLayout) rootView;

      id = R.id.folder_seemore;
      MaterialButton folderSeemore = ViewBindings.findChildViewById(rootView, id);
      if (folderSeemore == null) {
        break missingId;
      }

      return new ItemViewFolderHeaderBinding((FrameLayout) rootView, folderDescription, folderHeader,
          folderSeemore);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
