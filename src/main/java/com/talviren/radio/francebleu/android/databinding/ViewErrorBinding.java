/*
 * Binds the error view layout, which holds an action button, an icon, a message and a title, to
 * typed fields. inflate adds the layout's views straight into the given parent and then hands that
 * parent to bind, so the binding's root is the parent itself rather than a separate view. bind
 * looks up each of the four children in turn and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.talviren.radio.francebleu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talviren.radio.francebleu.android.R;

public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton errorActionButton;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatTextView errorTitle;

  private ViewErrorBinding(@NonNull View rootView, @NonNull MaterialButton errorActionButton,
      @NonNull AppCompatImageView errorIcon, @NonNull AppCompatTextView errorMessage,
      @NonNull AppCompatTextView errorTitle) {
    this.rootView = rootView;
    this.errorActionButton = errorActionButton;
    this.errorIcon = errorIcon;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are attached directly into it; with no
    // parent there would be no view to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload of inflate attaches the inflated views to the parent,
    // so bind must search the parent and not the returned view.
    inflater.inflate(R.layout.view_error, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.error_action_button;
      MaterialButton errorActionButton = ViewBindings.findChildViewById(rootView, id);
      if (errorActionButton == null) {
        break missingId;
      }

      id = R.id.error_icon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_message;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_title;
      AppCompatTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      return new ViewErrorBinding((View) rootView, errorActionButton, errorIcon, errorMessage,
          errorTitle);
    }
    // For example, if the icon is absent, id is R.id.error_icon here and its resource name ends up
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
