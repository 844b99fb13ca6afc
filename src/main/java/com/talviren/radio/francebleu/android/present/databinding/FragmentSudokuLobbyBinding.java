/*
 * Binds the fragment_sudoku_lobby layout: a CoordinatorLayout root with a nested app bar binding
 * and three MaterialButtons. bind checks the app bar first and then the three buttons, throwing a
 * NullPointerException that names the first id not found; inflate only builds the view tree and
 * defers to bind. The root reference is stored twice, as rootView for getRoot and as
 * fragmentShowsSearch.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talviren.radio.francebleu.android.present.R;

public final class FragmentSudokuLobbyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final CoordinatorLayout fragmentShowsSearch;

  @NonNull
  public final MaterialButton sudokuChangeDifficulty;

  @NonNull
  public final MaterialButton sudokuNewGame;

  @NonNull
  public final MaterialButton sudokuResume;

  private FragmentSudokuLobbyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appBarLayout, @NonNull CoordinatorLayout fragmentShowsSearch,
      @NonNull MaterialButton sudokuChangeDifficulty, @NonNull MaterialButton sudokuNewGame,
      @NonNull MaterialButton sudokuResume) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentShowsSearch = fragmentShowsSearch;
    this.sudokuChangeDifficulty = sudokuChangeDifficulty;
    this.sudokuNewGame = sudokuNewGame;
    this.sudokuResume = sudokuResume;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSudokuLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must place getRoot() in
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSudokuLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent below only when asked, and bind then runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.fragment_sudoku_lobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSudokuLobbyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts binding.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_appBarLayout = AppBarLayoutBinding.bind(appBarLayout);

      // There is no lookup for this field because the root carries it; the cast fails only if the
      // layout's top element is not a CoordinatorLayout.
      CoordinatorLayout fragmentShowsSearch = (CoordinatorLayout) rootView;

      id = R.id.sudoku_change_difficulty;
      MaterialButton sudokuChangeDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (sudokuChangeDifficulty == null) {
        break missingId;
      }

      // A null here means sudoku_change_difficulty was found but sudoku_new_game was not, and the
      // error names sudoku_new_game.
      id = R.id.sudoku_new_game;
      MaterialButton sudokuNewGame = ViewBindings.findChildViewById(rootView, id);
      if (sudokuNewGame == null) {
        break missingId;
      }

      id = R.id.sudoku_resume;
      MaterialButton sudokuResume = ViewBindings.findChildViewById(rootView, id);
      if (sudokuResume == null) {
        break missingId;
      }

      // Reached only when the app bar and all three buttons were found, so every field passed here
      // is non-null.
      return new FragmentSudokuLobbyBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          fragmentShowsSearch, sudokuChangeDifficulty, sudokuNewGame, sudokuResume);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
