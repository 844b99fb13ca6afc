/*
 * Gives typed access to the three views of the component_show_search layout: a clear button, an
 * edit field and a label. inflate attaches the layout to a parent and binds against that parent,
 * which becomes the root. bind either finds all three ids or throws, naming the first one missing.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

import java.util.Objects;

public final class ComponentShowSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * searchClear and searchEdit use platform widget types, so subclasses such as the AppCompat
   * variants still satisfy the lookup.
   */
  @NonNull
  public final ImageButton searchClear;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final AppCompatTextView searchLabel;

  private ComponentShowSearchBinding(@NonNull View rootView, @NonNull ImageButton searchClear,
      @NonNull EditText searchEdit, @NonNull AppCompatTextView searchLabel) {
    this.rootView = rootView;
    this.searchClear = searchClear;
    this.searchEdit = searchEdit;
    this.searchLabel = searchLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShowSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.component_show_search, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentShowSearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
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

      id = R.id.search_label;
      AppCompatTextView searchLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchLabel == null) {
        break missingId;
      }

      return new ComponentShowSearchBinding(rootView, searchClear, searchEdit, searchLabel);
    }
    // getResourceName gives the id's full name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
