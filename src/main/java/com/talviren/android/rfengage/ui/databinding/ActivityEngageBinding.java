/*
 * Looks up the views of activity_engage once and keeps them as typed fields, so callers don't
 * repeat findViewById. inflate builds the layout from its resource and hands the root to bind.
 * bind finds each child by id, stops at the first missing one and throws, and calls the private
 * constructor only when all are found. getRoot returns the ConstraintLayout the layout was
 * inflated with.
 */
package com.talviren.android.rfengage.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.android.rfengage.ui.R;

/**
 * Typed references to the views of activity_engage. Once bind returns, every field is
 * non-null.
 */
public final class ActivityEngageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout rfengageContainerFragment;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRadioIcon;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  @NonNull
  public final AppCompatTextView tvRadioName;

  /**
   * Private so that only bind, after checking every view, can create a binding.
   */
  private ActivityEngageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout rfengageContainerFragment, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivRadioIcon, @NonNull AppCompatTextView tvPageTitle,
      @NonNull AppCompatTextView tvRadioName) {
    this.rootView = rootView;
    this.rfengageContainerFragment = rfengageContainerFragment;
    this.ivClose = ivClose;
    this.ivRadioIcon = ivRadioIcon;
    this.tvPageTitle = tvPageTitle;
    this.tvRadioName = tvRadioName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEngageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEngageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. The false flag keeps the
    // returned view as the layout root that bind casts, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_engage, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on a detached or attached root, since it only searches below it.
    return bind(root);
  }

  /**
   * findChildViewById searches the root's children and not the root itself, so the root's own id
   * never satisfies one of these lookups.
   */
  @NonNull
  public static ActivityEngageBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Views are checked in field order, so the exception names only the first missing id.
    missingId: {
      // The label missingId and the later String missingId don't clash, because Java keeps labels
      // and variables in separate namespaces.
      id = R.id.rfengage_container_fragment;
      FrameLayout rfengageContainerFragment = ViewBindings.findChildViewById(rootView, id);
      if (rfengageContainerFragment == null) {
        break missingId;
      }

      // Example: if iv_close is absent, the block is left with id still set to R.id.iv_close, and
      // the message is "Missing required view with ID: " followed by the package:id/iv_close name.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_radio_icon;
      AppCompatImageView ivRadioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioIcon == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      AppCompatTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_radio_name;
      AppCompatTextView tvRadioName = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityEngageBinding((ConstraintLayout) rootView, rfengageContainerFragment, ivClose,
          ivRadioIcon, tvPageTitle, tvRadioName);
    }
    // getResourceName gives the full package:id/name form, which makes the message point at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never get a binding with
    // a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
