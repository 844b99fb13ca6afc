/*
 * Shows the screen displayed after a sudoku is won, with a title and message picked by difficulty.
 * The difficulty travels as its enum name under one extra key, both in the start intent and in the
 * saved state, so a recreated activity reads it back the same way. onCreate parses it, sets the
 * Compose content, then hands the difficulty to the injected factory before asking
 * ViewModelProvider for the view model whose two flows the content collects. The top bar's back
 * icon and the screen's action both go through the back dispatcher, so either one leaves the
 * screen.
 */
package com.talviren.radio.francebleu.android.screen.sudoku.winner

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.core.topbar.IciTopAppBarTitle
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarButtonProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.screen.base.BaseActivity
import com.talviren.radio.francebleu.android.screen.sudoku.winner.composable.SudokuWinnerScreen

import org.koin.android.ext.android.inject

class SudokuWinnerActivity : BaseActivity() {
    companion object {
        private const val EXTRA_SUDOKU_DIFFICULTY = "EXTRA_SUDOKU_DIFFICULTY"

        /**
         * Stores the enum's name rather than the enum itself, and onCreate turns it back with
         * valueOf.
         */
        fun getStartIntent(context: Context, difficulty: SudokuDifficulty) =
            Intent(context, SudokuWinnerActivity::class.java).apply {
                putExtra(EXTRA_SUDOKU_DIFFICULTY, difficulty.name)
            }
    }

    /**
     * Assigned in every onCreate that returns normally, so onSaveInstanceState can always read it.
     */
    private lateinit var extraDifficulty: SudokuDifficulty
    lateinit var viewModel: SudokuWinnerViewModel
    private val sudokuViewModel: SudokuWinnerViewModel.SudokuWinnerViewModelFactory by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state comes first because onSaveInstanceState writes the same key. If there is
        // neither a saved bundle nor intent extras, this throws before any content is set.
        val extras = savedInstanceState ?: intent.extras ?: throw IllegalArgumentException("Required value was null.")
        val extrasDifficulty = extras.getString(EXTRA_SUDOKU_DIFFICULTY)
        if(extrasDifficulty != null) {
            // valueOf throws IllegalArgumentException for a name that matches no constant.
            extraDifficulty = SudokuDifficulty.valueOf(extrasDifficulty)
            // The content reads viewModel only when it is composed, so it is not read in this
            // method, where viewModel is still unset.
            setContent {
                SudokuWinnerContent()
            }
            // The factory's lateinit difficulty must be written before ViewModelProvider may call
            // create. On recreation the provider can return the retained view model without
            // calling the factory.
            sudokuViewModel.difficulty = extraDifficulty
            viewModel = ViewModelProvider(this, sudokuViewModel)[SudokuWinnerViewModel::class.java]
        } else {
            throw IllegalStateException("Difficulty not specified")
        }
    }

    @Composable
    private fun SudokuWinnerContent() {
        IciTheme {
            val bgColor = colorResource(R.color.token_bg_primary)
            // The Scaffold's insets reach the screen only as top and bottom padding. Each flow is
            // collected as Compose state, so a new resource id would recompose the texts.
            Scaffold(
                topBar = {
                    IciTopAppBarTitle(
                        title = TextProperty.Res(com.talviren.radio.francebleu.android.R.string.sudoku_page_title),
                        backActionProperty = IciTopAppBarButtonProperty.Icon(
                            IconButtonProperty(
                                ImageProperty.Resource(
                                    imageRes = R.drawable.ic_arrow,
                                    contentDescription = stringResource(id = R.string.back_default)
                                ),
                                onClick = { onBackPressedDispatcher.onBackPressed() },
                            ),
                        ),
                    )
                },
                containerColor = bgColor,
                content = {
                    val centralMessage by viewModel.winnerTitleFlow.collectAsState()
                    val messageLabel by viewModel.winnerMessageFlow.collectAsState()
                    SudokuWinnerScreen(
                        victoryText = TextProperty.Res(centralMessage),
                        winnerText = TextProperty.Res(messageLabel),
                        openDailySudokuGame = { onBackPressedDispatcher.onBackPressed() },
                        modifier = Modifier.padding(top = it.calculateTopPadding(), bottom = it.calculateBottomPadding()),
                    )
                }
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_SUDOKU_DIFFICULTY, extraDifficulty.name)
    }
}
