/*
 * Binds the item_view_article_mea layout, a ConstraintLayout root exposing nine views besides the
 * root. The nine are a card and image for the cover, authors, category, title and time texts, a
 * video tag, a Barrier and a Space. inflate loads the layout, attaches it only on request, and
 * calls bind. bind resolves each child id in a fixed order inside a labelled block. The video tag
 * becomes a nested ViewVideoTagBinding rather than a raw view. The first id not found ends the
 * block, and a NullPointerException is thrown naming it.
 */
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class ItemViewArticleMeaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvArticleCover;

  @NonNull
  public final AppCompatImageView itemArticleCover;

  @NonNull
  public final AppCompatTextView itemViewArticleAuthors;

  @NonNull
  public final AppCompatTextView itemViewArticleCategory;

  @NonNull
  public final AppCompatTextView itemViewArticleTitle;

  /**
   * A nested binding rather than a View. bind finds its root view and passes it to
   * ViewVideoTagBinding.bind, so the tag's own views are reached through this object.
   */
  @NonNull
  public final ViewVideoTagBinding itemViewArticleVideoTag;

  /**
   * Barrier is a ConstraintLayout helper view, and it is still looked up and required like any
   * other child.
   */
  @NonNull
  public final Barrier itemViewArticleVideoTagBarrier;

  @NonNull
  public final AppCompatTextView itemViewArticleWhen;

  /**
   * bind assigns the root view itself here, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootArticleMea;

  @NonNull
  public final Space spaceDiffusion;

  private ItemViewArticleMeaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvArticleCover, @NonNull AppCompatImageView itemArticleCover,
      @NonNull AppCompatTextView itemViewArticleAuthors,
      @NonNull AppCompatTextView itemViewArticleCategory,
      @NonNull AppCompatTextView itemViewArticleTitle,
      @NonNull ViewVideoTagBinding itemViewArticleVideoTag,
      @NonNull Barrier itemViewArticleVideoTagBarrier,
      @NonNull AppCompatTextView itemViewArticleWhen, @NonNull ConstraintLayout rootArticleMea,
      @NonNull Space spaceDiffusion) {
    this.rootView = rootView;
    this.cvArticleCover = cvArticleCover;
    this.itemArticleCover = itemArticleCover;
    this.itemViewArticleAuthors = itemViewArticleAuthors;
    this.itemViewArticleCategory = itemViewArticleCategory;
    this.itemViewArticleTitle = itemViewArticleTitle;
    this.itemViewArticleVideoTag = itemViewArticleVideoTag;
    this.itemViewArticleVideoTagBarrier = itemViewArticleVideoTagBarrier;
    this.itemViewArticleWhen = itemViewArticleWhen;
    this.rootArticleMea = rootArticleMea;
    this.spaceDiffusion = spaceDiffusion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewArticleMeaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewArticleMeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_article_mea, parent, false);
    // Attaching needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewArticleMeaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Nine child lookups run in this order, and the first failure decides the message. Example: if
    // the authors text and the space are both absent, id ends as R.id.item_view_article_authors,
    // the third id checked, and the later views are never looked up.
    missingId: {
      id = R.id.cv_article_cover;
      CardView cvArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (cvArticleCover == null) {
        break missingId;
      }

      id = R.id.item_article_cover;
      AppCompatImageView itemArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleCover == null) {
        break missingId;
      }

      id = R.id.item_view_article_authors;
      AppCompatTextView itemViewArticleAuthors = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleAuthors == null) {
        break missingId;
      }

      id = R.id.item_view_article_category;
      AppCompatTextView itemViewArticleCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleCategory == null) {
        break missingId;
      }

      id = R.id.item_view_article_title;
      AppCompatTextView itemViewArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleTitle == null) {
        break missingId;
      }

      id = R.id.item_view_article_video_tag;
      // Held as a plain View first, so the null check can use the missingId path before any nested
      // binding is built.
      View itemViewArticleVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleVideoTag == null) {
        break missingId;
      }
      // Runs only after the tag view is found, so it never receives null. Anything it throws
      // propagates directly instead of producing the missing-view message below.
      ViewVideoTagBinding binditemViewArticleVideoTag = ViewVideoTagBinding.bind(itemViewArticleVideoTag);

      id = R.id.item_view_article_video_tag_barrier;
      Barrier itemViewArticleVideoTagBarrier = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleVideoTagBarrier == null) {
        break missingId;
      }

      id = R.id.item_view_article_when;
      AppCompatTextView itemViewArticleWhen = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleWhen == null) {
        break missingId;
      }

      // Casting here, between lookups, means a non-ConstraintLayout root only throws
      // ClassCastException after the first eight children have been found.
      ConstraintLayout rootArticleMea = (ConstraintLayout) rootView;

      // The Space is the last id checked, so it is only reported missing when every other child
      // exists.
      id = R.id.space_diffusion;
      Space spaceDiffusion = ViewBindings.findChildViewById(rootView, id);
      if (spaceDiffusion == null) {
        break missingId;
      }

      return new ItemViewArticleMeaBinding((ConstraintLayout) rootView, cvArticleCover,
          itemArticleCover, itemViewArticleAuthors, itemViewArticleCategory, itemViewArticleTitle,
          binditemViewArticleVideoTag, itemViewArticleVideoTagBarrier, itemViewArticleWhen,
          rootArticleMea, spaceDiffusion);
    }
    // Turns the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
