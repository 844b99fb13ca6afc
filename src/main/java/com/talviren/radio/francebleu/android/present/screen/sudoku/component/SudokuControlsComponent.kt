/*
 * Turns taps on the sudoku control panel into calls to callbacks set by the owning screen. The
 * panel is a ConstraintLayout that inflates its own buttons. The nine digit buttons pass their
 * digit to onNumberSelected, while the clear, check, multi and resolve buttons each fire their own
 * callback. The component keeps no mode state of its own: the owner reacts to a toggle callback,
 * then calls the update methods to show the new state on the buttons.
 */
package com.talviren.radio.francebleu.android.present.screen.sudoku.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ComponentSudokuControlsBinding

class SudokuControlsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as parent attaches the layout's buttons during construction, before
     * the init block wires their listeners.
     */
    private val binding =
        ComponentSudokuControlsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Any callback may stay null; each is called with ?.invoke, so a tap then does nothing.
     */
    var onNumberSelected: ((Int) -> Unit)? = null
    var onCheckModeToggle: (() -> Unit)? = null
    var onMultiModeToggle: (() -> Unit)? = null
    var onClearCase: (() -> Unit)? = null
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

        binding.sudokuControlCheck.setOnClickListener {
            onCheckModeToggle?.invoke()
        }

        binding.sudokuControlMulti.setOnClickListener {
            onMultiModeToggle?.invoke()
        }
        binding.sudokuControlR.setOnClickListener { onResolveClick?.invoke() }
    }

    private fun onControlClick(number: Int) {
        onNumberSelected?.invoke(number)
    }

    /**
     * The toggle callback does not change the button itself, so the owner must call this
     * afterwards to set the activated look and the spoken description.
     */
    fun updateCheckMode(activated: Boolean) {
        binding.sudokuControlCheck.apply {
            isActivated = activated
            contentDescription = if (activated)
                context.getString(R.string.sudoku_control_error_off)
            else
                context.getString(R.string.sudoku_control_error_on)
        }
    }

    fun updateMultiMode(activated: Boolean) {
        binding.sudokuControlMulti.apply {
            isActivated = activated
            contentDescription = if (activated)
                context.getString(R.string.sudoku_control_multi_off)
            else context.getString(R.string.sudoku_control_multi_on)
        }
    }

    /**
     * isVisible set to false makes the button GONE, so it also gives up its layout space.
     */
    fun updateResolveMode(visible: Boolean) {
        binding.sudokuControlR.isVisible = visible
    }
}
