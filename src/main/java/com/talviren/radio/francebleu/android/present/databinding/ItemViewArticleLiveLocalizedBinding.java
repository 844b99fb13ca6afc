/*
 * Binds the item_view_article_live_localized layout. It is a ConstraintLayout root with cover and
 * source images, time, localization and title texts, and an ActualityTypeComponent type icon.
 * inflate loads the layout, optionally attaches it to a parent, and passes it to bind. bind checks
 * six child ids in a fixed order inside a labelled block. The first one not found ends the block,
 * and a NullPointerException is thrown naming it; otherwise all found views go into a new binding.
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

public final class ItemViewArticleLiveLocalizedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemViewArticleCover;

  @NonNull
  public final ShapeableImageView itemViewArticleLiveSource;

  @NonNull
  public final AppCompatTextView itemViewArticleLiveWhen;

  @NonNull
  public final AppCompatTextView itemViewArticleLocalization;

  @NonNull
  public final AppCompatTextView itemViewArticleTitle;

  /**
   * Typed as a View subclass, because findChildViewById can only return one.
   */
  @NonNull
  public final ActualityTypeComponent itemViewArticleTypeIcon;

  private ItemViewArticleLiveLocalizedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemViewArticleCover,
      @NonNull ShapeableImageView itemViewArticleLiveSource,
      @NonNull AppCompatTextView itemViewArticleLiveWhen,
      @NonNull AppCompatTextView itemViewArticleLocalization,
      @NonNull AppCompatTextView itemViewArticleTitle,
      @NonNull ActualityTypeComponent itemViewArticleTypeIcon) {
    this.rootView = rootView;
    this.itemViewArticleCover = itemViewArticleCover;
    this.itemViewArticleLiveSource = itemViewArticleLiveSource;
    this.itemViewArticleLiveWhen = itemViewArticleLiveWhen;
    this.itemViewArticleLocalization = itemViewArticleLocalization;
    this.itemViewArticleTitle = itemViewArticleTitle;
    this.itemViewArticleTypeIcon = itemViewArticleTypeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewArticleLiveLocalizedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the XML are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewArticleLiveLocalizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, but parent, when given, still shapes the generated layout
    // parameters.
    View root = inflater.inflate(R.layout.item_view_article_live_localized, parent, false);
    // Callers asking to attach must pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewArticleLiveLocalizedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The check order sets which id is reported when several are missing. Example: if both the
    // title and type icon are absent, the title is checked fifth, so id holds
    // R.id.item_view_article_title when the block ends and the icon is never looked up.
    missingId: {
      id = R.id.item_view_article_cover;
      ShapeableImageView itemViewArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleCover == null) {
        break missingId;
      }

      id = R.id.item_view_article_live_source;
      ShapeableImageView itemViewArticleLiveSource = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleLiveSource == null) {
        break missingId;
      }

      id = R.id.item_view_article_live_when;
      AppCompatTextView itemViewArticleLiveWhen = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleLiveWhen == null) {
        break missingId;
      }

      // The localization text is checked after both the source image and time text, so it is only
      // reported when those two were found.
      id = R.id.item_view_article_localization;
      AppCompatTextView itemViewArticleLocalization = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleLocalization == null) {
        break missingId;
      }

      id = R.id.item_view_article_title;
      AppCompatTextView itemViewArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleTitle == null) {
        break missingId;
      }

      id = R.id.item_view_article_type_icon;
      ActualityTypeComponent itemViewArticleTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleTypeIcon == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed, so a non-ConstraintLayout root
      // first passes every lookup and then throws ClassCastException.
      return new ItemViewArticleLiveLocalizedBinding((ConstraintLayout) rootView,
          itemViewArticleCover, itemViewArticleLiveSource, itemViewArticleLiveWhen,
          itemViewArticleLocalization, itemViewArticleTitle, itemViewArticleTypeIcon);
    }
    // Resolves the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
