/*
 * Binds the sudoku game screen's layout to typed fields. inflate loads the layout and hands its
 * root to bind. bind looks up the app bar, controls and grid by id, and wraps the app bar in its
 * own AppBarLayoutBinding. It builds the holder only when every required view is found, while the
 * guideline is looked up but may stay null. A missing required view stops binding with a
 * NullPointerException naming that view's resource.
 */
package com.talviren.radio.francebleu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.R;
import com.talviren.radio.francebleu.android.screen.sudoku.game.component.SudokuControlsComponent;
import com.talviren.radio.francebleu.android.screen.sudoku.game.component.SudokuGridComponent;

public final class ActivitySudokuGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @Nullable
  public final Guideline guideline;

  /**
   * Holds the nested binding for the included app bar rather than the raw view, so the toolbar is
   * reached as sudokuAppbar.toolbar.
   */
  @NonNull
  public final AppBarLayoutBinding sudokuAppbar;

  @NonNull
  public final SudokuControlsComponent sudokuControls;

  @NonNull
  public final SudokuGridComponent sudokuGrid;

  private ActivitySudokuGameBinding(@NonNull LinearLayoutCompat rootView,
      @Nullable Guideline guideline, @NonNull AppBarLayoutBinding sudokuAppbar,
      @NonNull SudokuControlsComponent sudokuControls, @NonNull SudokuGridComponent sudokuGrid) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.sudokuAppbar = sudokuAppbar;
    this.sudokuControls = sudokuControls;
    this.sudokuGrid = sudokuGrid;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySudokuGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySudokuGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while bind still receives
    // the layout's own root; attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_sudoku_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySudokuGameBinding bind(@NonNull View rootView) {
    // The guideline is optional; id ends up holding the first required view that is missing.
    int id;
    missingId: {
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);

      id = R.id.sudoku_appbar;
      View sudokuAppbar = ViewBindings.findChildViewById(rootView, id);
      if (sudokuAppbar == null) {
        break missingId;
      }
      // Binding the included layout here means a missing toolbar inside it throws from
      // AppBarLayoutBinding.bind, naming the toolbar rather than sudoku_appbar.
      AppBarLayoutBinding binding_sudokuAppbar = AppBarLayoutBinding.bind(sudokuAppbar);

      id = R.id.sudoku_controls;
      SudokuControlsComponent sudokuControls = (SudokuControlsComponent) ViewBindings.findChildViewById(rootView, id);
      if (sudokuControls == null) {
        break missingId;
      }

      // Checks run in this order, so if both controls and grid are missing the message names
      // sudoku_controls only.
      id = R.id.sudoku_grid;
      SudokuGridComponent sudokuGrid = (SudokuGridComponent) ViewBindings.findChildViewById(rootView, id);
      if (sudokuGrid == null) {
        break missingId;
      }

      return new ActivitySudokuGameBinding((LinearLayoutCompat) rootView, guideline,
          binding_sudokuAppbar, sudokuControls, sudokuGrid);
    }
    // Reached only through a break; getResourceName turns the numeric id left by the last
    // assignment into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
