/*
 * Compound toolbar that inflates its layout into itself, marks the root as an accessibility
 * heading and forwards close-button clicks to a callback. The title is set from outside through
 * updateTitle.
 */
package com.talviren.radio.francebleu.android.present.screen.sudoku.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.talviren.radio.francebleu.android.present.databinding.ComponentSudokuToolbarBinding
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading

class SudokuToolbarComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Stays null until the host sets it; until then, clicks do nothing.
     */
    var onCloseButtonClick: (() -> Unit)? = null
    val binding: ComponentSudokuToolbarBinding

    init {
        // Passing this as the parent attaches the inflated views directly to this layout.
        binding = ComponentSudokuToolbarBinding.inflate(LayoutInflater.from(context), this)
        binding.root.accessibilityHeading()
        binding.sudokuClose.setOnClickListener {
            onCloseButtonClick?.invoke()
        }
    }

    fun updateTitle(title: String) {
        binding.sudokuTitle.text = title
    }
}
