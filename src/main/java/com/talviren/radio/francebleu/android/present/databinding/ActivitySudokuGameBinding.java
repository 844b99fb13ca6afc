/*
 * Binds the Sudoku game screen's layout to typed view references. inflate loads the layout and
 * passes its root to bind, which looks up the controls, grid and toolbar components by id and
 * builds the object through the private constructor. If the controls, grid or toolbar view is
 * missing, binding stops with a NullPointerException naming that id. The guideline may be absent
 * and is then stored as null. bind casts the root, so it must be a ScrollView.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.screen.sudoku.component.SudokuControlsComponent;
import com.talviren.radio.francebleu.android.present.screen.sudoku.component.SudokuGridComponent;
import com.talviren.radio.francebleu.android.present.screen.sudoku.component.SudokuToolbarComponent;

public final class ActivitySudokuGameBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Null when the inflated layout has no view with the guideline id, so callers must check it
   * before use.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final SudokuControlsComponent sudokuControls;

  @NonNull
  public final SudokuGridComponent sudokuGrid;

  @NonNull
  public final SudokuToolbarComponent sudokuToolbar;

  private ActivitySudokuGameBinding(@NonNull ScrollView rootView, @Nullable Guideline guideline,
      @NonNull SudokuControlsComponent sudokuControls, @NonNull SudokuGridComponent sudokuGrid,
      @NonNull SudokuToolbarComponent sudokuToolbar) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.sudokuControls = sudokuControls;
    this.sudokuGrid = sudokuGrid;
    this.sudokuToolbar = sudokuToolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySudokuGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySudokuGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the inflater returns the layout's
    // own root rather than parent, which is the view bind expects. Here parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_sudoku_game, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so that case needs a non-null parent or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySudokuGameBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Lookups run in order, so if
    // sudoku_grid and sudoku_toolbar are both missing, id still holds R.id.sudoku_grid at the
    // break and only the grid is reported.
    missingId: {
      // The guideline is optional.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      id = R.id.sudoku_controls;
      SudokuControlsComponent sudokuControls = ViewBindings.findChildViewById(rootView, id);
      if (sudokuControls == null) {
        break missingId;
      }

      id = R.id.sudoku_grid;
      SudokuGridComponent sudokuGrid = ViewBindings.findChildViewById(rootView, id);
      if (sudokuGrid == null) {
        break missingId;
      }

      id = R.id.sudoku_toolbar;
      SudokuToolbarComponent sudokuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sudokuToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ScrollView.
      return new ActivitySudokuGameBinding((ScrollView) rootView, guideline, sudokuControls,
          sudokuGrid, sudokuToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
