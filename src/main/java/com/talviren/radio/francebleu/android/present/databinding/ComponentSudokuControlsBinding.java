/*
 * Gives typed access to the thirteen buttons of the component_sudoku_controls layout: nine
 * numbered ones and four more (check, clear, multi, R). inflate attaches the layout to a caller's
 * parent and binds against that parent, which becomes the root. bind resolves the ids in field
 * order and builds the binding only when every button is found; otherwise it throws with the first
 * missing id's resource name. Every field is typed MaterialButton, so each id must belong to that
 * class or a subclass.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talviren.radio.francebleu.android.present.R;

import java.util.Objects;

public final class ComponentSudokuControlsBinding implements ViewBinding {
  /**
   * This is the view given to bind; after inflate, it is the parent the buttons were added to.
   */
  @NonNull
  private final View rootView;

  /**
   * Fields sudokuControl1 to sudokuControl9 map to ids sudoku_control_1 to sudoku_control_9 one to
   * one; the digit in each name matches the digit in its id.
   */
  @NonNull
  public final MaterialButton sudokuControl1;

  @NonNull
  public final MaterialButton sudokuControl2;

  @NonNull
  public final MaterialButton sudokuControl3;

  @NonNull
  public final MaterialButton sudokuControl4;

  @NonNull
  public final MaterialButton sudokuControl5;

  @NonNull
  public final MaterialButton sudokuControl6;

  @NonNull
  public final MaterialButton sudokuControl7;

  @NonNull
  public final MaterialButton sudokuControl8;

  @NonNull
  public final MaterialButton sudokuControl9;

  /**
   * The four non-numbered buttons follow the numbered ones, both in the constructor and in bind's
   * lookup order.
   */
  @NonNull
  public final MaterialButton sudokuControlCheck;

  @NonNull
  public final MaterialButton sudokuControlClear;

  @NonNull
  public final MaterialButton sudokuControlMulti;

  @NonNull
  public final MaterialButton sudokuControlR;

  /**
   * Takes the root and all thirteen buttons in the same order bind finds them; only bind calls it,
   * so none is null.
   */
  private ComponentSudokuControlsBinding(@NonNull View rootView,
      @NonNull MaterialButton sudokuControl1, @NonNull MaterialButton sudokuControl2,
      @NonNull MaterialButton sudokuControl3, @NonNull MaterialButton sudokuControl4,
      @NonNull MaterialButton sudokuControl5, @NonNull MaterialButton sudokuControl6,
      @NonNull MaterialButton sudokuControl7, @NonNull MaterialButton sudokuControl8,
      @NonNull MaterialButton sudokuControl9, @NonNull MaterialButton sudokuControlCheck,
      @NonNull MaterialButton sudokuControlClear, @NonNull MaterialButton sudokuControlMulti,
      @NonNull MaterialButton sudokuControlR) {
    this.rootView = rootView;
    this.sudokuControl1 = sudokuControl1;
    this.sudokuControl2 = sudokuControl2;
    this.sudokuControl3 = sudokuControl3;
    this.sudokuControl4 = sudokuControl4;
    this.sudokuControl5 = sudokuControl5;
    this.sudokuControl6 = sudokuControl6;
    this.sudokuControl7 = sudokuControl7;
    this.sudokuControl8 = sudokuControl8;
    this.sudokuControl9 = sudokuControl9;
    this.sudokuControlCheck = sudokuControlCheck;
    this.sudokuControlClear = sudokuControlClear;
    this.sudokuControlMulti = sudokuControlMulti;
    this.sudokuControlR = sudokuControlR;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSudokuControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.component_sudoku_controls, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentSudokuControlsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Because id is updated before each lookup, a failure reports exactly that button. For
      // example, if sudoku_control_5 is absent, the four numbered buttons already found are
      // discarded and the message names sudoku_control_5.
      id = R.id.sudoku_control_1;
      MaterialButton sudokuControl1 = ViewBindings.findChildViewById(rootView, id);
      if (sudokuControl1 == null) {
        break missingId;
      }

      id = R.id.sudoku_control_2;
      MaterialButton sudokuControl2 = ViewBindings.findChildViewById(rootView, id);
      if (sudokuControl2 == null) {
        break missingId;
      }

      id = R.id.sudoku_control_3;
      MaterialButton sudokuControl3 = ViewBindings.findChildViewById(rootView, id);
      if (sudokuControl3 == null) {
        break missingId;
      }

      id = R.id.sudoku_control_4;
      MaterialButton sudokuControl4 = ViewBindings.findChildViewById(rootView, id);
      if (sudokuControl4 == null) {
        break missingId;
      }

      id = R.id.sudoku_control_5;
      MaterialButton sudokuControl5 = ViewBindings.findChildViewById(rootView, id);
      if (sudokuControl5 == null) {
        break missingId;
      }

      id = R.id.sudoku_control_6;
      MaterialButton sudokuControl6 = ViewBindings.findChildViewById(rootView, id);
      if (sudokuControl6 == null) {
        break missingId;
      }

      id = R.id.sudoku_control_7;
      MaterialButton sudokuControl7 = ViewBindings.findChildViewById(rootView, id);
      if (sudokuControl7 == null) {
        break missingId;
      }

      id = R.id.sudoku_control_8;
      MaterialButton sudokuControl8 = ViewBindings.findChildViewById(rootView, id);
      if (sudokuControl8 == null) {
        break missingId;
      }

      id = R.id.sudoku_control_9;
      MaterialButton sudokuControl9 = ViewBindings.findChildViewById(rootView, id);
      if (sudokuControl9 == null) {
        break missingId;
      }

      id = R.id.sudoku_control_check;
      MaterialButton sudokuControlCheck = ViewBindings.findChildViewById(rootView, id);
      if (sudokuControlCheck == null) {
        break missingId;
      }

      id = R.id.sudoku_control_clear;
      MaterialButton sudokuControlClear = ViewBindings.findChildViewById(rootView, id);
      if (sudokuControlClear == null) {
        break missingId;
      }

      id = R.id.sudoku_control_multi;
      MaterialButton sudokuControlMulti = ViewBindings.findChildViewById(rootView, id);
      if (sudokuControlMulti == null) {
        break missingId;
      }

      id = R.id.sudoku_control_r;
      MaterialButton sudokuControlR = ViewBindings.findChildViewById(rootView, id);
      if (sudokuControlR == null) {
        break missingId;
      }

      // Reached only after the last lookup, for sudoku_control_r, succeeds.
      return new ComponentSudokuControlsBinding(rootView, sudokuControl1, sudokuControl2,
          sudokuControl3, sudokuControl4, sudokuControl5, sudokuControl6, sudokuControl7,
          sudokuControl8, sudokuControl9, sudokuControlCheck, sudokuControlClear, sudokuControlMulti,
          sudokuControlR);
    }
    // The full resource name replaces the raw integer, so the message can be traced back to the
    // layout's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
