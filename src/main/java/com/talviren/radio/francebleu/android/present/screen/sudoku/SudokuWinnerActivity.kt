/*
 * Shows the win screen after a Sudoku game, with a message that depends on the difficulty played.
 * The difficulty arrives as an intent extra holding the enum name and is saved again in
 * onSaveInstanceState. On recreation it is read back from that bundle. The difficulty is handed to
 * the view model factory before the view model is requested, and the view model's message LiveData
 * then drives the label.
 */
package com.talviren.radio.francebleu.android.present.screen.sudoku

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ActivitySudokuWinnerBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseActivity
import com.talviren.radio.francebleu.android.present.screen.sudoku.viewmodel.SudokuWinnerViewModel
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import dagger.android.AndroidInjection
import javax.inject.Inject

class SudokuWinnerActivity : BaseActivity() {

    @Inject
    lateinit var sudokuViewModel: SudokuWinnerViewModel.SudokuWinnerViewModelFactory
    private lateinit var viewModel: SudokuWinnerViewModel

    private lateinit var extraDifficulty: SudokuDifficulty
    private lateinit var binding: ActivitySudokuWinnerBinding

    companion object {

        /**
         * The same key is used for the launch intent extra and for the saved-state bundle, so one
         * lookup in onCreate serves both sources.
         */
        private const val EXTRA_SUDOKU_DIFFICULTY = "EXTRA_SUDOKU_DIFFICULTY"

        fun getStartIntent(context: Context, difficulty: SudokuDifficulty): Intent {
            val intent = Intent(context, SudokuWinnerActivity::class.java)
            intent.putExtra(EXTRA_SUDOKU_DIFFICULTY, difficulty.name)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySudokuWinnerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AndroidInjection.inject(this)

        // Saved state takes precedence over the launching intent's extras
        val extras = requireNotNull(savedInstanceState ?: intent.extras)
        // A missing key fails with "Difficulty not specified". A name that is not an enum constant
        // throws from valueOf.
        extraDifficulty = extras.getString(EXTRA_SUDOKU_DIFFICULTY)?.let { SudokuDifficulty.valueOf(it) }
            ?: error("Difficulty not specified")

        // The factory only uses this value when it creates a new view model, so it must be set
        // before the get call below.
        sudokuViewModel.setDifficulty(extraDifficulty)
        viewModel = ViewModelProvider(this, sudokuViewModel).get(SudokuWinnerViewModel::class.java)
        observeData()
        initViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_SUDOKU_DIFFICULTY, extraDifficulty.name)
    }

    fun observeData() {
        observeLiveData(viewModel.winnerMessageLiveData) {
            binding.sudokuLabel.setText(it)
        }
    }

    private fun initViews() {
        binding.sudokuToolbar.updateTitle(getString(R.string.sudoku_page_title))
        binding.sudokuCloseButton.setOnClickListener {
            onBackPressed()
        }
        // The close button and the toolbar's close action both behave like the back button.
        binding.sudokuToolbar.setOnCloseButtonClick {
            onBackPressed()
        }
    }
}
