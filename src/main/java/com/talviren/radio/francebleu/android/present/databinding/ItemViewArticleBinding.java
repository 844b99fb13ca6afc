/*
 * Binds the item_view_article layout. It is a ConstraintLayout root with cover and source images,
 * title and time texts, and an ActualityTypeComponent icon. inflate loads the layout, optionally
 * attaches it, then calls bind. bind resolves each child id in a fixed order inside a labelled
 * block and returns a binding only when every lookup succeeds. If a lookup comes back empty,
 * control falls through to code after the block, which throws a NullPointerException naming that
 * id.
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

public final class ItemViewArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root view itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout articleItem;

  @NonNull
  public final ShapeableImageView itemViewArticleCover;

  @NonNull
  public final ShapeableImageView itemViewArticleSource;

  @NonNull
  public final AppCompatTextView itemViewArticleTitle;

  @NonNull
  public final AppCompatTextView itemViewArticleWhen;

  /**
   * Must be a View subclass, since findChildViewById returns its result typed as a View.
   */
  @NonNull
  public final ActualityTypeComponent itemViewEventIcon;

  private ItemViewArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout articleItem, @NonNull ShapeableImageView itemViewArticleCover,
      @NonNull ShapeableImageView itemViewArticleSource,
      @NonNull AppCompatTextView itemViewArticleTitle,
      @NonNull AppCompatTextView itemViewArticleWhen,
      @NonNull ActualityTypeComponent itemViewEventIcon) {
    this.rootView = rootView;
    this.articleItem = articleItem;
    this.itemViewArticleCover = itemViewArticleCover;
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
  public static ItemViewArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root's layout attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_article, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set just before each lookup. Example: cover and source are found but title is missing,
    // so id ends as R.id.item_view_article_title and the message names the title even if the time
    // text and icon are also missing.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // ahead of any missing-view error.
      ConstraintLayout articleItem = (ConstraintLayout) rootView;

      id = R.id.item_view_article_cover;
      ShapeableImageView itemViewArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleCover == null) {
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

      return new ItemViewArticleBinding((ConstraintLayout) rootView, articleItem,
          itemViewArticleCover, itemViewArticleSource, itemViewArticleTitle, itemViewArticleWhen,
          itemViewEventIcon);
    }
    // getResourceName gives the full resource name of the failing id, for example the package,
    // type and entry name, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
