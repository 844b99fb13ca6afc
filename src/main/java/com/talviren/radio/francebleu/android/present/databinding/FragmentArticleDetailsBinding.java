/*
 * Holds typed references to the views of the fragment_article_details layout so the article screen
 * can reach them without doing its own lookups. A caller either inflates the layout through one of
 * the two inflate methods, which end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required view by ID in a fixed order and wraps the two included layouts in
 * their own binding objects. It builds the instance only when every lookup succeeds; otherwise it
 * throws, naming the first missing ID. All fields are final and set once in the private
 * constructor, so an instance exists only fully populated.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.screen.article.component.NextArticleComponent;
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorView;

public final class FragmentArticleDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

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
  public final GenericErrorView articleDetailsError;

  @NonNull
  public final AppCompatTextView articleLocalization;

  @NonNull
  public final AppCompatTextView articleSubtitle;

  @NonNull
  public final AppCompatTextView articleTitle;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ViewCalendarBinding clBlockEventArticle;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ShapeableImageView itemViewArticleSource;

  @NonNull
  public final NextArticleComponent layoutNextArticle;

  @NonNull
  public final NextArticleComponent layoutNextArticleTheme;

  @NonNull
  public final View separator;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private FragmentArticleDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarImageLayoutBinding appbarArticle, @NonNull AppCompatTextView articleAuthors,
      @NonNull FrameLayout articleBodyContainer, @NonNull AppCompatTextView articleCategory,
      @NonNull LinearLayout articleContainerLinearLayout,
      @NonNull NestedScrollView articleContainerScrollView, @NonNull AppCompatTextView articleDate,
      @NonNull GenericErrorView articleDetailsError,
      @NonNull AppCompatTextView articleLocalization,
      @NonNull AppCompatTextView articleSubtitle, @NonNull AppCompatTextView articleTitle,
      @NonNull Barrier barrier, @NonNull ViewCalendarBinding clBlockEventArticle,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ShapeableImageView itemViewArticleSource,
      @NonNull NextArticleComponent layoutNextArticle,
      @NonNull NextArticleComponent layoutNextArticleTheme, @NonNull View separator) {
    this.rootView = rootView;
    this.appbarArticle = appbarArticle;
    this.articleAuthors = articleAuthors;
    this.articleBodyContainer = articleBodyContainer;
    this.articleCategory = articleCategory;
    this.articleContainerLinearLayout = articleContainerLinearLayout;
    this.articleContainerScrollView = articleContainerScrollView;
    this.articleDate = articleDate;
    this.articleDetailsError = articleDetailsError;
    this.articleLocalization = articleLocalization;
    this.articleSubtitle = articleSubtitle;
    this.articleTitle = articleTitle;
    this.barrier = barrier;
    this.clBlockEventArticle = clBlockEventArticle;
    this.coordinatorLayout = coordinatorLayout;
    this.itemViewArticleSource = itemViewArticleSource;
    this.layoutNextArticle = layoutNextArticle;
    this.layoutNextArticleTheme = layoutNextArticleTheme;
    this.separator = separator;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a given parent only supplies layout parameters
   * during inflation. Attaching happens afterwards through addView, so passing attachToParent as
   * true requires a non-null parent.
   */
  @NonNull
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_article_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required view in the order written and returns the filled
   * binding; a missing view makes it throw instead of returning a partial binding.
   */
  @NonNull
  public static FragmentArticleDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the ID that failed. For
      // example, if appbar_article is found but article_authors is not, the break happens with id
      // equal to R.id.article_authors, and none of the later views are searched.
      id = R.id.appbar_article;
      View appbarArticle = ViewBindings.findChildViewById(rootView, id);
      if (appbarArticle == null) {
        break missingId;
      }
      // The included app bar is wrapped as soon as it is found, before the remaining lookups run.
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

      id = R.id.article_details_error;
      GenericErrorView articleDetailsError = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailsError == null) {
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
      // The calendar block is wrapped only after its own lookup succeeds, and the lookups after it
      // still follow.
      ViewCalendarBinding binding_clBlockEventArticle = ViewCalendarBinding.bind(clBlockEventArticle);

      // The root is reused rather than searched for; the cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      // Reached only when every lookup succeeded; the root is cast again to fill the rootView
      // field.
      return new FragmentArticleDetailsBinding((CoordinatorLayout) rootView, binding_appbarArticle,
          articleAuthors, articleBodyContainer, articleCategory, articleContainerLinearLayout,
          articleContainerScrollView, articleDate, articleDetailsError, articleLocalization,
          articleSubtitle, articleTitle, barrier, binding_clBlockEventArticle, coordinatorLayout,
          itemViewArticleSource, layoutNextArticle, layoutNextArticleTheme, separator);
    }
    // getResourceName turns the last assigned ID into its full resource name, made of package,
    // type and entry, so the message names the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partial binding, makes a layout that lacks any listed
    // view fail at bind time rather than later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
