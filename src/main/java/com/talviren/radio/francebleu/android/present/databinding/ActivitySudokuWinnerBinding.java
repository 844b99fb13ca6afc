/*
 * Binds the Sudoku winner screen's layout to typed references to its close button, label and
 * toolbar component. inflate loads the layout and passes its root to bind, which looks up each of
 * these three views by id. None is optional: the first one not found ends binding with a
 * NullPointerException that carries its resource name. bind casts the root, so it must be a
 * LinearLayout.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.screen.sudoku.component.SudokuToolbarComponent;

public final class ActivitySudokuWinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton sudokuCloseButton;

  @NonNull
  public final TextView sudokuLabel;

  @NonNull
  public final SudokuToolbarComponent sudokuToolbar;

  private ActivitySudokuWinnerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton sudokuCloseButton, @NonNull TextView sudokuLabel,
      @NonNull SudokuToolbarComponent sudokuToolbar) {
    this.rootView = rootView;
    this.sudokuCloseButton = sudokuCloseButton;
    this.sudokuLabel = sudokuLabel;
    this.sudokuToolbar = sudokuToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySudokuWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySudokuWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's root, not parent.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_sudoku_winner, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySudokuWinnerBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds the id that was not found.
    int id;
    // The lookup order decides which id is reported: with the label and toolbar both missing, id
    // is R.id.sudoku_label when the break happens.
    missingId: {
      id = R.id.sudoku_close_button;
      MaterialButton sudokuCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (sudokuCloseButton == null) {
        break missingId;
      }

      id = R.id.sudoku_label;
      TextView sudokuLabel = ViewBindings.findChildViewById(rootView, id);
      if (sudokuLabel == null) {
        break missingId;
      }

      id = R.id.sudoku_toolbar;
      SudokuToolbarComponent sudokuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sudokuToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySudokuWinnerBinding((LinearLayout) rootView, sudokuCloseButton,
          sudokuLabel, sudokuToolbar);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
