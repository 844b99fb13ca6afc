/*
 * Runs one sudoku game screen. onCreate reads the launch mode and difficulty from saved state or
 * the launch intent, passes the difficulty to the injected factory, and only then obtains the view
 * model. The view model's LiveData redraws the grid and control toggles, and the control callbacks
 * in initViews feed user input back to it. Its one-shot events open the winner screen, speak
 * accessibility messages, or close the screen after a loading error. onSaveInstanceState writes
 * the same keys back so that a recreated activity restores the same values.
 */
package com.talviren.radio.francebleu.android.screen.sudoku.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.databinding.ActivitySudokuGameBinding
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.screen.base.BaseActivity
import com.talviren.radio.francebleu.android.screen.sudoku.game.mapper.toAccessibilityMessage
import com.talviren.radio.francebleu.android.screen.sudoku.winner.SudokuWinnerActivity
import com.talviren.radio.francebleu.android.util.extension.defineEnterTransitionAnimation
import com.talviren.radio.francebleu.android.util.extension.observeEmptyEvent
import com.talviren.radio.francebleu.android.util.extension.observeEvent
import com.talviren.radio.francebleu.android.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.util.extension.accessibilityHeading
import org.koin.android.ext.android.inject

class SudokuGameActivity : BaseActivity() {

    private val sudokuViewModel: SudokuGameViewModel.SudokuGameViewModelFactory by inject()
    private lateinit var viewModel: SudokuGameViewModel
    private lateinit var binding: ActivitySudokuGameBinding

    private var extraDifficulty: SudokuDifficulty? = null
    private var extraLaunchMode: Int = MODE_UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySudokuGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Saved state takes priority over intent extras, and both use the same keys. If both are
        // null, creation stops with an exception.
        val bundle = savedInstanceState ?: intent.extras
        ?: throw IllegalArgumentException("Required value was null.")
        // When the key is absent, the mode falls back to MODE_UNDEFINED (0).
        extraLaunchMode = bundle.getInt(EXTRA_LAUNCH_MODE, MODE_UNDEFINED)
        // A resume intent carries no difficulty, so the value stays null here. An unknown name
        // makes valueOf throw.
        extraDifficulty = bundle.getString(EXTRA_SUDOKU_DIFFICULTY)?.let { SudokuDifficulty.valueOf(it) }

        // The difficulty must be set before the provider can ask the factory for a model. On
        // recreation the provider returns the view model that already exists instead.
        sudokuViewModel.setDifficulty(extraDifficulty)
        viewModel = ViewModelProvider(this, sudokuViewModel).get(SudokuGameViewModel::class.java)
        observeData()
        initToolbar()
        initViews()
    }

    private fun observeData() {
        observeLiveData(viewModel.currentGrid) {
            binding.sudokuGrid.updateGrids(it)
        }
        observeLiveData(viewModel.selectedPosition) {
            binding.sudokuGrid.updatePosition(it)
        }
        observeLiveData(viewModel.modeMultiEnableLiveData) {
            binding.sudokuControls.updateMultiMode(it)
        }
        observeLiveData(viewModel.modeCheckEnableLiveData) {
            binding.sudokuControls.updateCheckMode(it)
        }
        observeLiveData(viewModel.modeResolveEnableLiveData) {
            binding.sudokuControls.updateResolveMode(it)
        }
        // The winner screen receives the event payload, and this screen finishes so that going
        // back does not return to the completed grid.
        observeEvent(viewModel.victoryEvent) {
            startActivity(SudokuWinnerActivity.getStartIntent(this, it))
            defineEnterTransitionAnimation()
            finish()
        }
        observeEvent(viewModel.accessibilityAnnounceEvent) {
            announceForAccessibility(it.toAccessibilityMessage(this))
        }
        // Loading failures show a long toast and close the game, because no grid is available to
        // display.
        observeEmptyEvent(viewModel.fatalErrorEvent) {
            Toast.makeText(this, R.string.sudoku_loading_error, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    private fun announceForAccessibility(message: String) {
        window?.decorView?.rootView?.announceForAccessibility(message)
    }

    private fun initToolbar() {
        binding.sudokuAppbar.toolbar.apply {
            accessibilityHeading()
            title = getString(R.string.sudoku_page_title)
            // The navigation icon goes through the back dispatcher, so it behaves like a system
            // back press.
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun initViews() {
        binding.sudokuGrid.setOnCaseSelected { rectangleId, squareId -> viewModel.onCaseSelected(rectangleId, squareId) }
        binding.sudokuControls.setOnNumberSelected { viewModel.onNumberSelected(it) }
        binding.sudokuControls.setOnClearCase { viewModel.clearCurrentCase() }
        binding.sudokuControls.setOnCheckModeToggle { viewModel.onCheckModeToggle() }
        binding.sudokuControls.setOnMultiModeToggle { viewModel.onMultiModeToggle() }
        binding.sudokuControls.setOnResolveClick { viewModel.onResolveRequested() }
    }

    /**
     * Runs every time the screen leaves the foreground, which gives the view model a chance to
     * react to the interruption.
     */
    override fun onPause() {
        super.onPause()
        viewModel.onGamePaused()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(EXTRA_LAUNCH_MODE, extraLaunchMode)
        // The difficulty is written only when one is set. A resumed game therefore restores a null
        // difficulty again.
        extraDifficulty?.let { outState.putString(EXTRA_SUDOKU_DIFFICULTY, it.name) }
    }

    companion object {

        private const val EXTRA_LAUNCH_MODE = "EXTRA_LAUNCH_MODE"
        private const val EXTRA_SUDOKU_DIFFICULTY = "EXTRA_SUDOKU_DIFFICULTY"

        private const val MODE_UNDEFINED = 0
        private const val MODE_NEW_GAME = 1
        private const val MODE_RESUME_GAME = 2

        /**
         * A new game carries both the difficulty name and MODE_NEW_GAME (1).
         */
        fun getStartNewGameIntent(context: Context, difficulty: SudokuDifficulty) =
            Intent(context, SudokuGameActivity::class.java).apply {
                putExtra(EXTRA_SUDOKU_DIFFICULTY, difficulty.name)
                putExtra(EXTRA_LAUNCH_MODE, MODE_NEW_GAME)
            }

        /**
         * A resumed game carries only MODE_RESUME_GAME (2), so the difficulty read in onCreate is
         * null.
         */
        fun getResumeGameIntent(context: Context) =
            Intent(context, SudokuGameActivity::class.java).apply {
                putExtra(EXTRA_LAUNCH_MODE, MODE_RESUME_GAME)
            }
    }
}
