/*
 * Binds the item_view_article_localized layout. It is a ConstraintLayout root exposing a cover
 * image, localization text, source image, title and time texts, and an ActualityTypeComponent
 * icon. inflate loads and optionally attaches the layout, then calls bind. bind resolves six child
 * ids in order inside a labelled block. The first one missing ends the block, and the code after
 * it throws a NullPointerException naming that id. Only a full set of views produces a binding.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.component.ActualityTypeComponent;

public final class ItemViewArticleLocalizedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, the same object as rootView, not a nested layout.
   */
  @NonNull
  public final ConstraintLayout articleItem;

  @NonNull
  public final ShapeableImageView itemViewArticleCover;

  @NonNull
  public final AppCompatTextView itemViewArticleLocalization;

  @NonNull
  public final ShapeableImageView itemViewArticleSource;

  @NonNull
  public final AppCompatTextView itemViewArticleTitle;

  @NonNull
  public final AppCompatTextView itemViewArticleWhen;

  /**
   * Typed as a View subclass, because findChildViewById returns its result as one.
   */
  @NonNull
  public final ActualityTypeComponent itemViewEventIcon;

  private ItemViewArticleLocalizedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout articleItem, @NonNull ShapeableImageView itemViewArticleCover,
      @NonNull AppCompatTextView itemViewArticleLocalization,
      @NonNull ShapeableImageView itemViewArticleSource,
      @NonNull AppCompatTextView itemViewArticleTitle,
      @NonNull AppCompatTextView itemViewArticleWhen,
      @NonNull ActualityTypeComponent itemViewEventIcon) {
    this.rootView = rootView;
    this.articleItem = articleItem;
    this.itemViewArticleCover = itemViewArticleCover;
    this.itemViewArticleLocalization = itemViewArticleLocalization;
    this.itemViewArticleSource = itemViewArticleSource;
    this.itemViewArticleTitle = itemViewArticleTitle;
    this.itemViewArticleWhen = itemViewArticleWhen;
    this.itemViewEventIcon = itemViewEventIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewArticleLocalizedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewArticleLocalizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_article_localized, parent, false);
    // Passing true here with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewArticleLocalizedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order differs from the unlocalized article binding, because localization is checked
    // second. Example: if the localization and title are both missing, id stops at
    // R.id.item_view_article_localization and the title is never looked up.
    missingId: {
      // This cast runs before any lookup, so a wrong root type throws ClassCastException even when
      // children are missing.
      ConstraintLayout articleItem = (ConstraintLayout) rootView;

      id = R.id.item_view_article_cover;
      ShapeableImageView itemViewArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleCover == null) {
        break missingId;
      }

      id = R.id.item_view_article_localization;
      AppCompatTextView itemViewArticleLocalization = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleLocalization == null) {
        break missingId;
      }

      id = R.id.item_view_article_source;
      ShapeableImageView itemViewArticleSource = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleSource == null) {
        break missingId;
      }

      id = R.id.item_view_article_title;
      AppCompatTextView itemViewArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleTitle == null) {
        break missingId;
      }

      id = R.id.item_view_article_when;
      AppCompatTextView itemViewArticleWhen = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleWhen == null) {
        break missingId;
      }

      id = R.id.item_view_event_icon;
      ActualityTypeComponent itemViewEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemViewEventIcon == null) {
        break missingId;
      }

      return new ItemViewArticleLocalizedBinding((ConstraintLayout) rootView, articleItem,
          itemViewArticleCover, itemViewArticleLocalization, itemViewArticleSource,
          itemViewArticleTitle, itemViewArticleWhen, itemViewEventIcon);
    }
    // getResourceName turns the failing id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
