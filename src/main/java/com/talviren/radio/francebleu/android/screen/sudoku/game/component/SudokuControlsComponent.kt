/*
 * A ConstraintLayout that inflates the sudoku control bar into itself and turns taps into
 * callbacks. Digit buttons 1 to 9 pass their number to onNumberSelected, and the clear, check,
 * multi and resolve buttons each fire their own no-argument callback. The owner assigns these
 * nullable callbacks; a tap before assignment does nothing. State flows back in through the update
 * methods, which set activation, accessibility label or visibility.
 */
package com.talviren.radio.francebleu.android.screen.sudoku.game.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.databinding.ComponentSudokuControlsBinding

class SudokuControlsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent attaches the inflated control views directly to this layout.
     */
    private val binding = ComponentSudokuControlsBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Receives the digit of the tapped button, from 1 to 9.
     */
    var onNumberSelected: ((Int) -> Unit)? = null
    var onClearCase: (() -> Unit)? = null
    var onCheckModeToggle: (() -> Unit)? = null
    var onMultiModeToggle: (() -> Unit)? = null
    var onResolveClick: (() -> Unit)? = null

    init {
        binding.sudokuControl1.setOnClickListener { onControlClick(1) }
        binding.sudokuControl2.setOnClickListener { onControlClick(2) }
        binding.sudokuControl3.setOnClickListener { onControlClick(3) }
        binding.sudokuControl4.setOnClickListener { onControlClick(4) }
        binding.sudokuControl5.setOnClickListener { onControlClick(5) }
        binding.sudokuControl6.setOnClickListener { onControlClick(6) }
        binding.sudokuControl7.setOnClickListener { onControlClick(7) }
        binding.sudokuControl8.setOnClickListener { onControlClick(8) }
        binding.sudokuControl9.setOnClickListener { onControlClick(9) }
        binding.sudokuControlClear.setOnClickListener { onClearCase?.invoke() }
        binding.sudokuControlCheck.setOnClickListener { onCheckModeToggle?.invoke() }
        binding.sudokuControlMulti.setOnClickListener { onMultiModeToggle?.invoke() }
        binding.sudokuControlR.setOnClickListener { onResolveClick?.invoke() }
    }

    /**
     * Yields null when no listener is set, which the click lambdas discard.
     */
    private fun onControlClick(n: Int) = onNumberSelected?.invoke(n)

    /**
     * While enabled the label uses the error_off string, and while disabled the error_on string.
     */
    fun updateCheckMode(enabled: Boolean) {
        binding.sudokuControlCheck.apply {
            this.isActivated = enabled
            this.contentDescription = if (enabled) {
                context.getString(R.string.sudoku_control_error_off)
            } else {
                context.getString(R.string.sudoku_control_error_on)
            }
        }
    }

    /**
     * Uses the same pattern as updateCheckMode, with the multi strings.
     */
    fun updateMultiMode(enabled: Boolean) {
        binding.sudokuControlMulti.apply {
            this.isActivated = enabled
            this.contentDescription = if (enabled) {
                context.getString(R.string.sudoku_control_multi_off)
            } else {
                context.getString(R.string.sudoku_control_multi_on)
            }
        }
    }

    /**
     * False sets GONE, so the resolve button also gives up its space in the layout.
     */
    fun updateResolveMode(enabled: Boolean) {
        binding.sudokuControlR.isVisible = enabled
    }
}
