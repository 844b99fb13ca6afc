/*
 * Gives typed access to the views of the component_next_article layout: a clickable container, two
 * shaped images, a separator and four text views. inflate attaches the layout to a caller's parent
 * and binds against that parent, which becomes the root. bind resolves the eight ids in
 * declaration order and builds the binding only when all are found; otherwise it throws with the
 * name of the first missing id.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.talviren.radio.francebleu.android.present.R;

import java.util.Objects;

public final class ComponentNextArticleBinding implements ViewBinding {
  /**
   * This is the view passed to bind, which is the caller's parent when inflate was used.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as ConstraintLayout; a view with this id of another class fails bind with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout articleZoneClick;

  @NonNull
  public final ShapeableImageView itemViewArticleSource;

  @NonNull
  public final ShapeableImageView ivNextArticle;

  /**
   * Typed as plain View, so any widget class with this id is accepted.
   */
  @NonNull
  public final View nextArticleSeparator;

  @NonNull
  public final AppCompatTextView tvNextArticleWhen;

  @NonNull
  public final AppCompatTextView tvSection;

  @NonNull
  public final AppCompatTextView tvThemeNextArticle;

  @NonNull
  public final AppCompatTextView tvTitleNextArticle;

  /**
   * Reachable only from bind, after every lookup has returned a view.
   */
  private ComponentNextArticleBinding(@NonNull View rootView,
      @NonNull ConstraintLayout articleZoneClick,
      @NonNull ShapeableImageView itemViewArticleSource,
      @NonNull ShapeableImageView ivNextArticle, @NonNull View nextArticleSeparator,
      @NonNull AppCompatTextView tvNextArticleWhen, @NonNull AppCompatTextView tvSection,
      @NonNull AppCompatTextView tvThemeNextArticle,
      @NonNull AppCompatTextView tvTitleNextArticle) {
    this.rootView = rootView;
    this.articleZoneClick = articleZoneClick;
    this.itemViewArticleSource = itemViewArticleSource;
    this.ivNextArticle = ivNextArticle;
    this.nextArticleSeparator = nextArticleSeparator;
    this.tvNextArticleWhen = tvNextArticleWhen;
    this.tvSection = tvSection;
    this.tvThemeNextArticle = tvThemeNextArticle;
    this.tvTitleNextArticle = tvTitleNextArticle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNextArticleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.component_next_article, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentNextArticleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.article_zone_click;
      ConstraintLayout articleZoneClick = ViewBindings.findChildViewById(rootView, id);
      if (articleZoneClick == null) {
        break missingId;
      }

      id = R.id.item_view_article_source;
      ShapeableImageView itemViewArticleSource = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleSource == null) {
        break missingId;
      }

      id = R.id.iv_next_article;
      ShapeableImageView ivNextArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArticle == null) {
        break missingId;
      }

      id = R.id.next_article_separator;
      View nextArticleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (nextArticleSeparator == null) {
        break missingId;
      }

      id = R.id.tv_next_article_when;
      AppCompatTextView tvNextArticleWhen = ViewBindings.findChildViewById(rootView, id);
      if (tvNextArticleWhen == null) {
        break missingId;
      }

      id = R.id.tv_section;
      AppCompatTextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_theme_next_article;
      AppCompatTextView tvThemeNextArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeNextArticle == null) {
        break missingId;
      }

      id = R.id.tv_title_next_article;
      AppCompatTextView tvTitleNextArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNextArticle == null) {
        break missingId;
      }

      // Reached only when all eight views, from article_zone_click to tv_title_next_article, were
      // found.
      return new ComponentNextArticleBinding(rootView, articleZoneClick, itemViewArticleSource,
          ivNextArticle, nextArticleSeparator, tvNextArticleWhen, tvSection, tvThemeNextArticle,
          tvTitleNextArticle);
    }
    // Converts the failing id into its full resource name for the message. If tv_section is
    // missing, the message names id/tv_section and the five views found before it are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
