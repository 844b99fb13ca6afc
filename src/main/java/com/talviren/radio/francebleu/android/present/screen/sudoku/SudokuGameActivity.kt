/*
 * Runs one sudoku game screen. An intent built by one of the two companion factories carries a
 * launch mode and, for a new game, a difficulty name, and onCreate reads both before it creates
 * the view model. The injected factory gets the difficulty before ViewModelProvider builds the
 * view model, so that order must hold. LiveData from the view model drives the grid and control
 * views, and their callbacks send user input back to it. A victory event opens the winner screen,
 * a fatal error shows a toast, and both then close this screen.
 */
package com.talviren.radio.francebleu.android.present.screen.sudoku

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ActivitySudokuGameBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseActivity
import com.talviren.radio.francebleu.android.present.screen.sudoku.mapper.toAccessibilityMessage
import com.talviren.radio.francebleu.android.present.screen.sudoku.viewmodel.SudokuGameViewModel
import com.talviren.radio.francebleu.android.present.util.extension.observeEmptyEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData

import dagger.android.AndroidInjection

import javax.inject.Inject

/**
 * Game activity
 * Allow to start a new sudoku by choosing a given difficulty, or resuming a previous sudoku
 * that haven't been completed yet
 */
class SudokuGameActivity : BaseActivity() {

    companion object {
        private const val EXTRA_SUDOKU_DIFFICULTY = "EXTRA_SUDOKU_DIFFICULTY"
        private const val EXTRA_LAUNCH_MODE = "EXTRA_LAUNCH_MODE"

        /**
         * Launch modes travel as an int extra, and MODE_UNDEFINED is the fallback when that extra
         * is absent.
         */
        private const val MODE_UNDEFINED = 0
        private const val MODE_NEW_GAME = 1
        private const val MODE_RESUME_GAME = 2

        fun getStartNewGameIntent(context: Context, difficulty: SudokuDifficulty) =
            Intent(context, SudokuGameActivity::class.java).apply {
                // The difficulty is stored as its enum name and turned back with
                // SudokuDifficulty.valueOf in onCreate, so a name that matches no constant throws
                // there.
                putExtra(EXTRA_SUDOKU_DIFFICULTY, difficulty.name)
                putExtra(EXTRA_LAUNCH_MODE, MODE_NEW_GAME)
            }

        /**
         * No difficulty is put here, so on resume extraDifficulty stays null and null is passed to
         * the factory.
         */
        fun getResumeGameIntent(context: Context) =
            Intent(context, SudokuGameActivity::class.java).apply {
                putExtra(EXTRA_LAUNCH_MODE, MODE_RESUME_GAME)
            }
    }

    private var extraLaunchMode: Int = MODE_UNDEFINED
    private var extraDifficulty: SudokuDifficulty? = null

    private lateinit var binding: ActivitySudokuGameBinding

    @Inject
    lateinit var sudokuViewModel: SudokuGameViewModel.SudokuGameViewModelFactory

    private lateinit var viewModel: SudokuGameViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidInjection.inject(this)

        binding = ActivitySudokuGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read input parameters
        val inputIntent = if (savedInstanceState == null) intent?.extras else savedInstanceState
        // On recreation the saved bundle is read instead of the intent extras, and if the chosen
        // bundle is null, requireNotNull throws IllegalArgumentException.
        requireNotNull(inputIntent).apply {
            extraLaunchMode = getInt(EXTRA_LAUNCH_MODE, MODE_UNDEFINED)
            extraDifficulty = getString(EXTRA_SUDOKU_DIFFICULTY)
                ?.let { difficultyStr -> SudokuDifficulty.valueOf(difficultyStr) }
        }

        // This call must come before the provider call, because the provider may ask this factory
        // to build the view model.
        sudokuViewModel.setDifficulty(extraDifficulty)
        viewModel = ViewModelProvider(this, sudokuViewModel).get(SudokuGameViewModel::class.java)

        observeData()
        initViews()
    }

    /**
     * Observers are registered before initViews wires up the callbacks.
     */
    fun observeData() = with(viewModel) {
        observeLiveData(currentGrid) {
            binding.sudokuGrid.updateGrids(it)
        }
        observeLiveData(selectedPosition) {
            binding.sudokuGrid.updatePosition(it)
        }

        observeLiveData(modeMultiEnableLiveData) {
            binding.sudokuControls.updateMultiMode(it)
        }

        observeLiveData(modeCheckEnableLiveData) {
            binding.sudokuControls.updateCheckMode(it)
        }

        observeLiveData(modeResolveEnableLiveData) {
            binding.sudokuControls.updateResolveMode(it)
        }

        // Finishing right after starting the winner screen removes this grid from the back stack.
        observeEvent(viewModel.victoryEvent) { difficulty ->
            startActivity(SudokuWinnerActivity.getStartIntent(this@SudokuGameActivity, difficulty))
            finish()
        }

        // The message is turned into text with this activity as context, then announced.
        observeEvent(viewModel.accessibilityAnnounceEvent) { message ->
            announceForAccessibility(message.toAccessibilityMessage(this@SudokuGameActivity))
        }

        // An empty event carries no payload, so the toast always shows the same loading-error
        // string.
        observeEmptyEvent(viewModel.fatalErrorEvent) {
            Toast.makeText(this@SudokuGameActivity, R.string.sudoku_loading_error, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    private fun initViews() {
        binding.sudokuGrid.apply {
            onCaseSelected = { line, column ->
                viewModel.onCaseSelected(line, column)
            }
        }

        binding.sudokuControls.apply {
            onNumberSelected = {
                viewModel.onNumberSelected(it)
            }

            onClearCase = {
                viewModel.clearCurrentCase()
            }

            onCheckModeToggle = {
                viewModel.onCheckModeToggle()
            }

            onMultiModeToggle = {
                viewModel.onMultiModeToggle()
            }

            onResolveClick = {
                viewModel.onResolveRequested()
            }
        }

        binding.sudokuToolbar.apply {
            // The close button goes through onBackPressed, the same path as the system back
            // action.
            onCloseButtonClick = {
                onBackPressed()
            }
        }
        binding.sudokuControls.onMultiModeToggle
        binding.sudokuToolbar.updateTitle(getString(R.string.sudoku_page_title))
    }

    override fun onPause() {
        super.onPause()
        // The view model is told on every pause, including when the screen is only being
        // recreated.
        viewModel.onGamePaused()
    }
}
