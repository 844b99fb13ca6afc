/*
 * Binds the item_view_article_live_localized_see_more layout. It is a ConstraintLayout root with
 * an image view and a text view. inflate loads the layout, attaches it only on request, and calls
 * bind. bind looks up iv_all_news and then tv_all_news. It returns a binding only when both exist,
 * and otherwise throws a NullPointerException naming the first id not found.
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

import com.talviren.radio.francebleu.android.present.R;

public final class ItemViewArticleLiveLocalizedSeeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAllNews;

  @NonNull
  public final AppCompatTextView tvAllNews;

  private ItemViewArticleLiveLocalizedSeeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAllNews, @NonNull AppCompatTextView tvAllNews) {
    this.rootView = rootView;
    this.ivAllNews = ivAllNews;
    this.tvAllNews = tvAllNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewArticleLiveLocalizedSeeMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout attributes are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewArticleLiveLocalizedSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_article_live_localized_see_more, parent, false);
    // attachToParent true requires a non-null parent; a null one throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewArticleLiveLocalizedSeeMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With two lookups, a missing image is always reported even if the text is also missing,
    // because the image is checked first.
    missingId: {
      id = R.id.iv_all_news;
      AppCompatImageView ivAllNews = ViewBindings.findChildViewById(rootView, id);
      if (ivAllNews == null) {
        break missingId;
      }

      id = R.id.tv_all_news;
      AppCompatTextView tvAllNews = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNews == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed, so a root of the wrong type throws
      // ClassCastException only when both children exist.
      return new ItemViewArticleLiveLocalizedSeeMoreBinding((ConstraintLayout) rootView, ivAllNews,
          tvAllNews);
    }
    // Turns the failing int id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
