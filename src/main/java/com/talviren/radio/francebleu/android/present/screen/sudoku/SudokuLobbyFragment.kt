/*
 * Shows the Sudoku lobby screen, where the player starts a new game, changes difficulty or resumes
 * a saved game. Each button click goes to SudokuLobbyViewModel, and LiveData and event observers
 * carry the results back to the screen. Those results are the resume button's enabled state, the
 * difficulty label and navigation through MainNavigator. The view binding lives only between
 * onCreateView and onDestroyView. The view model is obtained in onViewCreated before any observer
 * or click listener is wired.
 */
package com.talviren.radio.francebleu.android.present.screen.sudoku

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentSudokuLobbyBinding
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.sudoku.viewmodel.SudokuLobbyViewModel
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SudokuLobbyFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: SudokuLobbyViewModel.SudokuLobbyViewModelFactory
    private lateinit var viewModel: SudokuLobbyViewModel

    @Inject
    lateinit var navigator: MainNavigator

    /**
     * Nullable because it only exists while the view does, so every access goes through a safe
     * call and becomes a no-op once the view is destroyed.
     */
    private var binding: FragmentSudokuLobbyBinding? = null

    companion object {
        /**
         * Class.toString adds a "class " prefix to the qualified name, giving a string like "class
         * com...SudokuLobbyFragment".
         */
        val FRAGMENT_TAG = SudokuLobbyFragment::class.java.toString()

        fun newInstance(): SudokuLobbyFragment {
            return SudokuLobbyFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here so that viewModelFactory and navigator are set before
        // onViewCreated reads them.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentSudokuLobbyBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so a view recreated on the same fragment gets the existing
        // instance; this must run before observeData and initViews, which both read viewModel.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SudokuLobbyViewModel::class.java)

        observeData()
        setupToolbar()
        initViews()
    }

    fun observeData() {
        observeLiveData(viewModel.resumeGameAvailable) {
            binding?.sudokuResume?.isEnabled = it
        }
        // A null difficulty leaves the label's current text unchanged.
        observeLiveData(viewModel.selectedDifficulty) { mode: SudokuDifficulty? ->
            mode?.let {
                binding?.sudokuChangeDifficulty?.setText(
                    when (it) {
                        SudokuDifficulty.NORMAL -> R.string.sudoku_difficulty_normal_label
                        SudokuDifficulty.HARD -> R.string.sudoku_difficulty_hard_label
                    }
                )
            }
        }
        // Navigation waits for the view model to emit an event rather than acting in the click
        // listener, so the view model decides whether a click leads anywhere.
        observeEvent(viewModel.startNewGameEvent) { difficulty ->
            navigator.navigateToSudokuNewGame(difficulty)
        }
        observeEvent(viewModel.startResumedGameEvent) { navigator.navigateToSudokuResumeGame() }
    }

    private fun initViews() {
        binding?.run {
            sudokuNewGame.setOnClickListener { viewModel.onNewGameButtonClicked() }
            sudokuChangeDifficulty.setOnClickListener { viewModel.onChangeDifficultyButtonClicked() }
            sudokuResume.setOnClickListener { viewModel.onResumeGameButtonClicked() }
        }
    }

    private fun setupToolbar() {
        binding?.appBarLayout?.toolbar?.apply {
            accessibilityHeading()
            title = getString(R.string.sudoku_page_title)
            setNavigationOnClickListener { navigateBack() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so init and screen tracking repeat each time
        // the fragment returns to the foreground.
        viewModel.init()
        viewModel.trackScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
