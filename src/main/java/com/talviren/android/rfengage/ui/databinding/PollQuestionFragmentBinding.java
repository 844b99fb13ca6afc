/*
 * Binds poll_question_fragment: the question text, the list of choices and the status views (a
 * message, a progress bar and an error button). inflate builds the view tree and passes its root
 * to bind. bind checks six ids in turn and either returns a binding holding all of them or throws
 * naming the first one missing.
 */
package com.talviren.android.rfengage.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.android.rfengage.ui.R;

/**
 * Typed references to the views of poll_question_fragment. Once bind returns, every field is
 * non-null.
 */
public final class PollQuestionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvPollQuestion;

  @NonNull
  public final RecyclerView gvChoices;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final AppCompatTextView tvStatusMessage;

  @NonNull
  public final ProgressBar pbStatus;

  @NonNull
  public final AppCompatTextView tvStatusErrorButton;

  /**
   * Called only from bind, with views that were already found, which keeps the non-null promise of
   * the fields.
   */
  private PollQuestionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvPollQuestion, @NonNull RecyclerView gvChoices,
      @NonNull LinearLayout llStatus, @NonNull AppCompatTextView tvStatusMessage,
      @NonNull ProgressBar pbStatus, @NonNull AppCompatTextView tvStatusErrorButton) {
    this.rootView = rootView;
    this.tvPollQuestion = tvPollQuestion;
    this.gvChoices = gvChoices;
    this.llStatus = llStatus;
    this.tvStatusMessage = tvStatusMessage;
    this.pbStatus = pbStatus;
    this.tvStatusErrorButton = tvStatusErrorButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params. Because the inflater is never told to
    // attach, it returns the LinearLayout itself, which bind then casts.
    View root = inflater.inflate(R.layout.poll_question_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollQuestionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id just searched, so
    // one error path serves all six views. For example, if tv_poll_question and gv_choices are
    // found but ll_status is not, the exception names ll_status and the last three ids are never
    // searched.
    missingId: {
      id = R.id.tv_poll_question;
      AppCompatTextView tvPollQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPollQuestion == null) {
        break missingId;
      }

      id = R.id.gv_choices;
      RecyclerView gvChoices = ViewBindings.findChildViewById(rootView, id);
      if (gvChoices == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_message;
      AppCompatTextView tvStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMessage == null) {
        break missingId;
      }

      id = R.id.pb_status;
      ProgressBar pbStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_error_button;
      AppCompatTextView tvStatusErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusErrorButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all six
      // views exist.
      return new PollQuestionFragmentBinding((LinearLayout) rootView, tvPollQuestion, gvChoices,
          llStatus, tvStatusMessage, pbStatus, tvStatusErrorButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here turns a layout that lacks one of these ids into a failure at bind time, rather
    // than a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
