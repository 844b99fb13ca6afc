/*
 * Gives typed access to the two views of the component_sudoku_toolbar layout: a close image and a
 * title text. inflate attaches the layout to a parent and binds against it, so the parent becomes
 * the root. bind finds both ids or throws, naming the first missing one.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

import java.util.Objects;

public final class ComponentSudokuToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as the platform ImageView, so any subclass with this id satisfies the lookup.
   */
  @NonNull
  public final ImageView sudokuClose;

  @NonNull
  public final TextView sudokuTitle;

  private ComponentSudokuToolbarBinding(@NonNull View rootView, @NonNull ImageView sudokuClose,
      @NonNull TextView sudokuTitle) {
    this.rootView = rootView;
    this.sudokuClose = sudokuClose;
    this.sudokuTitle = sudokuTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSudokuToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.component_sudoku_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentSudokuToolbarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.sudoku_close;
      ImageView sudokuClose = ViewBindings.findChildViewById(rootView, id);
      if (sudokuClose == null) {
        break missingId;
      }

      id = R.id.sudoku_title;
      TextView sudokuTitle = ViewBindings.findChildViewById(rootView, id);
      if (sudokuTitle == null) {
        break missingId;
      }

      return new ComponentSudokuToolbarBinding(rootView, sudokuClose, sudokuTitle);
    }
    // The full resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
