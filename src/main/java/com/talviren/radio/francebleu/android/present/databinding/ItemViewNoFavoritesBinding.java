/*
 * Binds the item_view_no_favorites layout: a root ConstraintLayout holding an image view, a
 * MaterialButton and a text view. inflate creates the tree and hands it to bind. bind looks up the
 * image, then the button, then the description, and builds the binding only when all three are
 * found. A missing child stops the sequence and is reported by its resource name.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talviren.radio.francebleu.android.present.R;

public final class ItemViewNoFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icEmptyFavorites;

  /**
   * Typed MaterialButton, and bind's lookup casts to that type. A view of another type with this
   * id throws ClassCastException.
   */
  @NonNull
  public final MaterialButton tvAddShows;

  @NonNull
  public final AppCompatTextView tvDescription;

  private ItemViewNoFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icEmptyFavorites, @NonNull MaterialButton tvAddShows,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.icEmptyFavorites = icEmptyFavorites;
    this.tvAddShows = tvAddShows;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNoFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNoFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The addView below runs only for attachToParent true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_no_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNoFavoritesBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks here with id unchanged. If only tv_description is missing, the
    // first two lookups succeed and the error names tv_description.
    missingId: {
      id = R.id.ic_empty_favorites;
      AppCompatImageView icEmptyFavorites = ViewBindings.findChildViewById(rootView, id);
      if (icEmptyFavorites == null) {
        break missingId;
      }

      id = R.id.tv_add_shows;
      // Found by id like the others, even though the field is a button.
      MaterialButton tvAddShows = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShows == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Runs only when all three children exist. The root must itself be a ConstraintLayout for
      // the cast.
      return new ItemViewNoFavoritesBinding((ConstraintLayout) rootView, icEmptyFavorites,
          tvAddShows, tvDescription);
    }
    // getResourceName gives the full name of the missing id for the message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
