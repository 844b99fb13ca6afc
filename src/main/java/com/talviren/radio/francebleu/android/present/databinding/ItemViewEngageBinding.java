/*
 * Binds the item_view_engage layout, whose FrameLayout root holds a MaterialButton, a
 * MaterialCardView, an inner ConstraintLayout and two text views, to typed final fields. The
 * inflate overloads and bind follow one route: inflate without attaching, add the root to the
 * parent if asked, then bind. bind looks up the five children in a fixed order and throws a
 * NullPointerException naming the first absent id; only then does it cast the root and call the
 * private constructor.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.talviren.radio.francebleu.android.present.R;

/**
 * Each public field is non-null because only bind constructs the object, and it does so after
 * finding every child.
 */
public final class ItemViewEngageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnEngage;

  @NonNull
  public final MaterialCardView cvQuestionLayout;

  /**
   * This is a nested ConstraintLayout found by id, not the root; the root of this layout is the
   * FrameLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout liveCardContainer;

  @NonNull
  public final AppCompatTextView tvEngageQuestion;

  @NonNull
  public final AppCompatTextView tvSectionTitle;

  private ItemViewEngageBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnEngage,
      @NonNull MaterialCardView cvQuestionLayout, @NonNull ConstraintLayout liveCardContainer,
      @NonNull AppCompatTextView tvEngageQuestion, @NonNull AppCompatTextView tvSectionTitle) {
    this.rootView = rootView;
    this.btnEngage = btnEngage;
    this.cvQuestionLayout = cvQuestionLayout;
    this.liveCardContainer = liveCardContainer;
    this.tvEngageQuestion = tvEngageQuestion;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewEngageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewEngageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; attaching happens below, so bind
    // receives the FrameLayout and not the parent.
    View root = inflater.inflate(R.layout.item_view_engage, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run from btn_engage to tv_section_title, so when several views are absent, the
   * error reports the earliest one in this order.
   */
  @NonNull
  public static ItemViewEngageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_engage;
      // A null result means no view under rootView has this id, and control moves past the block
      // with id still set.
      MaterialButton btnEngage = ViewBindings.findChildViewById(rootView, id);
      if (btnEngage == null) {
        break missingId;
      }

      id = R.id.cv_question_layout;
      MaterialCardView cvQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvQuestionLayout == null) {
        break missingId;
      }

      id = R.id.live_card_container;
      ConstraintLayout liveCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveCardContainer == null) {
        break missingId;
      }

      id = R.id.tv_engage_question;
      AppCompatTextView tvEngageQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvEngageQuestion == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      AppCompatTextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups, so a root of the wrong type fails
      // with ClassCastException rather than with the missing-view message.
      return new ItemViewEngageBinding((FrameLayout) rootView, btnEngage, cvQuestionLayout,
          liveCardContainer, tvEngageQuestion, tvSectionTitle);
    }
    // For example, if only tv_engage_question is absent, id is R.id.tv_engage_question, and the
    // message ends with a name of the form package:id/tv_engage_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
