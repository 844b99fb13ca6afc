/*
 * Builds typed access to an article screen rooted at a CoordinatorLayout. It holds text views for
 * the title, subtitle, authors, date, category and localization, along with scroll and linear
 * containers, a source image, two next-article components, a video container and a Dailymotion
 * PlayerWebView. Two included layouts are exposed as nested bindings rather than as views. inflate
 * builds the tree detached, optionally adds it to a parent, and calls bind. bind resolves every
 * public field except coordinatorLayout by id, in field order, and throws a NullPointerException
 * naming the first id that is absent.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dailymotion.android.player.sdk.PlayerWebView;
import com.google.android.material.imageview.ShapeableImageView;
import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.screen.article.component.NextArticleComponent;
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorView;

public final class FragmentArticleBinding implements ViewBinding {
  /**
   * Same object as the coordinatorLayout field; both are the root passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding, not a view: the views of the included app bar are reached through its
   * fields, and its root is the view carrying the include id.
   */
  @NonNull
  public final AppBarImageLayoutBinding appbarArticle;

  @NonNull
  public final AppCompatTextView articleAuthors;

  @NonNull
  public final FrameLayout articleBodyContainer;

  @NonNull
  public final AppCompatTextView articleCategory;

  @NonNull
  public final LinearLayout articleContainerLinearLayout;

  @NonNull
  public final NestedScrollView articleContainerScrollView;

  @NonNull
  public final AppCompatTextView articleDate;

  @NonNull
  public final GenericErrorView articleError;

  @NonNull
  public final AppCompatTextView articleLocalization;

  @NonNull
  public final AppCompatTextView articleSubtitle;

  @NonNull
  public final AppCompatTextView articleTitle;

  /**
   * A ConstraintLayout helper; it is still a View found by id, so the layout must give it this id
   * or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Nested binding for the included calendar block, built from the view found under the include
   * id.
   */
  @NonNull
  public final ViewCalendarBinding clBlockEventArticle;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout containerVideo;

  /**
   * Filled by casting the root, not by an id lookup, so it is always identical to getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout infoData;

  @NonNull
  public final ShapeableImageView itemViewArticleSource;

  @NonNull
  public final NextArticleComponent layoutNextArticle;

  @NonNull
  public final NextArticleComponent layoutNextArticleTheme;

  @NonNull
  public final View separator;

  @NonNull
  public final FrameLayout toolbarCoverYoutube;

  /**
   * Player view from the Dailymotion SDK; bind requires it in the layout even when an article has
   * no video.
   */
  @NonNull
  public final PlayerWebView toolbarDailymotionPlayer;

  private FragmentArticleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarImageLayoutBinding appbarArticle, @NonNull AppCompatTextView articleAuthors,
      @NonNull FrameLayout articleBodyContainer, @NonNull AppCompatTextView articleCategory,
      @NonNull LinearLayout articleContainerLinearLayout,
      @NonNull NestedScrollView articleContainerScrollView, @NonNull AppCompatTextView articleDate,
      @NonNull GenericErrorView articleError, @NonNull AppCompatTextView articleLocalization,
      @NonNull AppCompatTextView articleSubtitle, @NonNull AppCompatTextView articleTitle,
      @NonNull Barrier barrier, @NonNull ViewCalendarBinding clBlockEventArticle,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout containerVideo,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout infoData,
      @NonNull ShapeableImageView itemViewArticleSource,
      @NonNull NextArticleComponent layoutNextArticle,
      @NonNull NextArticleComponent layoutNextArticleTheme, @NonNull View separator,
      @NonNull FrameLayout toolbarCoverYoutube, @NonNull PlayerWebView toolbarDailymotionPlayer) {
    this.rootView = rootView;
    this.appbarArticle = appbarArticle;
    this.articleAuthors = articleAuthors;
    this.articleBodyContainer = articleBodyContainer;
    this.articleCategory = articleCategory;
    this.articleContainerLinearLayout = articleContainerLinearLayout;
    this.articleContainerScrollView = articleContainerScrollView;
    this.articleDate = articleDate;
    this.articleError = articleError;
    this.articleLocalization = articleLocalization;
    this.articleSubtitle = articleSubtitle;
    this.articleTitle = articleTitle;
    this.barrier = barrier;
    this.clBlockEventArticle = clBlockEventArticle;
    this.containerLayout = containerLayout;
    this.containerVideo = containerVideo;
    this.coordinatorLayout = coordinatorLayout;
    this.infoData = infoData;
    this.itemViewArticleSource = itemViewArticleSource;
    this.layoutNextArticle = layoutNextArticle;
    this.layoutNextArticleTheme = layoutNextArticleTheme;
    this.separator = separator;
    this.toolbarCoverYoutube = toolbarCoverYoutube;
    this.toolbarDailymotionPlayer = toolbarDailymotionPlayer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent, so the caller is responsible for adding the root somewhere.
   */
  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the returned root is the inflated view; attachment
    // happens separately through addView when requested.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    // Requesting attachment with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and stop at the first miss, so views after a missing one are never
   * searched. Each nested binding's bind runs as soon as its root is found and can throw for its
   * own children. A found view of the wrong class fails the implicit generic cast with
   * ClassCastException.
   */
  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appbar_article;
      View appbarArticle = ViewBindings.findChildViewById(rootView, id);
      if (appbarArticle == null) {
        break missingId;
      }
      // The app bar binding is built immediately, so a fault inside the included layout surfaces
      // before any later id is checked.
      AppBarImageLayoutBinding binding_appbarArticle = AppBarImageLayoutBinding.bind(appbarArticle);

      id = R.id.article_authors;
      AppCompatTextView articleAuthors = ViewBindings.findChildViewById(rootView, id);
      if (articleAuthors == null) {
        break missingId;
      }

      id = R.id.article_body_container;
      FrameLayout articleBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (articleBodyContainer == null) {
        break missingId;
      }

      id = R.id.article_category;
      AppCompatTextView articleCategory = ViewBindings.findChildViewById(rootView, id);
      if (articleCategory == null) {
        break missingId;
      }

      id = R.id.article_container_linear_layout;
      LinearLayout articleContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.article_container_scroll_view;
      NestedScrollView articleContainerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (articleContainerScrollView == null) {
        break missingId;
      }

      id = R.id.article_date;
      AppCompatTextView articleDate = ViewBindings.findChildViewById(rootView, id);
      if (articleDate == null) {
        break missingId;
      }

      id = R.id.article_error;
      GenericErrorView articleError = ViewBindings.findChildViewById(rootView, id);
      if (articleError == null) {
        break missingId;
      }

      id = R.id.article_localization;
      AppCompatTextView articleLocalization = ViewBindings.findChildViewById(rootView, id);
      if (articleLocalization == null) {
        break missingId;
      }

      id = R.id.article_subtitle;
      AppCompatTextView articleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (articleSubtitle == null) {
        break missingId;
      }

      id = R.id.article_title;
      AppCompatTextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_block_event_article;
      View clBlockEventArticle = ViewBindings.findChildViewById(rootView, id);
      if (clBlockEventArticle == null) {
        break missingId;
      }
      // As with the app bar, the calendar block's own bind runs here and may throw before the
      // remaining ids are tried.
      ViewCalendarBinding binding_clBlockEventArticle = ViewCalendarBinding.bind(clBlockEventArticle);

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.container_video;
      ConstraintLayout containerVideo = ViewBindings.findChildViewById(rootView, id);
      if (containerVideo == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the coordinator. id keeps the previous
      // value, which is harmless because every later break comes after a fresh assignment to id.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.info_data;
      ConstraintLayout infoData = ViewBindings.findChildViewById(rootView, id);
      if (infoData == null) {
        break missingId;
      }

      id = R.id.item_view_article_source;
      ShapeableImageView itemViewArticleSource = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArticleSource == null) {
        break missingId;
      }

      id = R.id.layout_next_article;
      NextArticleComponent layoutNextArticle = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextArticle == null) {
        break missingId;
      }

      id = R.id.layout_next_article_theme;
      NextArticleComponent layoutNextArticleTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextArticleTheme == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar_cover_youtube;
      FrameLayout toolbarCoverYoutube = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCoverYoutube == null) {
        break missingId;
      }

      id = R.id.toolbar_dailymotion_player;
      PlayerWebView toolbarDailymotionPlayer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDailymotionPlayer == null) {
        break missingId;
      }

      // rootView is cast again here; both casts refer to the same object, so the root field and
      // coordinatorLayout match.
      return new FragmentArticleBinding((CoordinatorLayout) rootView, binding_appbarArticle,
          articleAuthors, articleBodyContainer, articleCategory, articleContainerLinearLayout,
          articleContainerScrollView, articleDate, articleError, articleLocalization,
          articleSubtitle, articleTitle, barrier, binding_clBlockEventArticle, containerLayout,
          containerVideo, coordinatorLayout, infoData, itemViewArticleSource, layoutNextArticle,
          layoutNextArticleTheme, separator, toolbarCoverYoutube, toolbarDailymotionPlayer);
    }
    // Reached only through a break, so id names the view that was missing, and getResourceName
    // gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
