/*
 * Binds the boarding search component's clear button and text field. inflate puts the layout's
 * views directly into the given parent, then binds parent itself. bind therefore searches under
 * parent for the two ids, and the resulting root is parent rather than a view of the layout's own.
 * Either view missing ends binding with a NullPointerException naming the first id not found.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class ComponentBoardingSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton searchClear;

  @NonNull
  public final EditText searchEdit;

  private ComponentBoardingSearchBinding(@NonNull View rootView, @NonNull ImageButton searchClear,
      @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.searchClear = searchClear;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload: a parent is always required, because the layout's views are
   * added straight into it.
   */
  @NonNull
  public static ComponentBoardingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Inflating with a non-null root attaches the views to parent. parent, not the inflated
    // result, is then bound and becomes what getRoot() returns.
    inflater.inflate(R.layout.component_boarding_search, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentBoardingSearchBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds the id that was not found.
    int id;
    // The clear button is checked before the text field, so if both are absent the message names
    // search_clear.
    missingId: {
      id = R.id.search_clear;
      ImageButton searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // rootView is not cast, so any View works as the root, including the parent passed to
      // inflate.
      return new ComponentBoardingSearchBinding(rootView, searchClear, searchEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
