/*
 * Turns each accessibility message variant into its spoken string, using localized templates from
 * the given Context's resources. The public function uses a when to pick a private extension for
 * each variant. Variants that carry a position first render it through announcePosition, then
 * append ", " and their own template. Where the template takes the digit, it is filled in with
 * String.format. Only Error and NoSelectedCase have no position prefix.
 */
package com.talviren.radio.francebleu.android.screen.sudoku.game.mapper

import android.content.Context
import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.screen.sudoku.game.model.SudokuAccessibilityMessageUi

/**
 * The when is exhaustive over the sealed class, so a new variant will not compile until it gets a
 * branch here.
 */
fun SudokuAccessibilityMessageUi.toAccessibilityMessage(context: Context): String = when (this) {
    is SudokuAccessibilityMessageUi.Cleared -> toClearedAccessibilityMessage(context)
    is SudokuAccessibilityMessageUi.Defined -> toDefinedAccessibilityMessage(context)
    is SudokuAccessibilityMessageUi.Error -> toErrorAccessibilityMessage(context)
    is SudokuAccessibilityMessageUi.Locked -> toLockedAccessibilityMessage(context)
    is SudokuAccessibilityMessageUi.NoSelectedCase -> context.getString(R.string.sudoku_description_selection_missing)
    is SudokuAccessibilityMessageUi.NumberAdded -> toNumberAddedAccessibilityMessage(context)
    is SudokuAccessibilityMessageUi.NumberDeleted -> toNumberDeletedAccessibilityMessage(context)
    is SudokuAccessibilityMessageUi.Selected -> toNumberDeletedAccessibilityMessage(context)
}

private fun SudokuAccessibilityMessageUi.Cleared.toClearedAccessibilityMessage(
    context: Context,
): String = "${position.announcePosition(context)}, " +
        context.getString(R.string.sudoku_description_cleared)

private fun SudokuAccessibilityMessageUi.Defined.toDefinedAccessibilityMessage(
    context: Context,
): String = "${position.announcePosition(context)}, " +
        context.getString(R.string.sudoku_description_number_defined)
            .format(number)

private fun SudokuAccessibilityMessageUi.Error.toErrorAccessibilityMessage(
    context: Context,
): String =
    if (count == 1) {
        context.getString(R.string.sudoku_description_one_error)
    } else {
        context.getString(R.string.sudoku_description_multiple_errors)
            .format(count)
    }

private fun SudokuAccessibilityMessageUi.Locked.toLockedAccessibilityMessage(
    context: Context,
): String = "${position.announcePosition(context)}, "+
        context.getString(R.string.sudoku_description_locked)

private fun SudokuAccessibilityMessageUi.NumberAdded.toNumberAddedAccessibilityMessage(
    context: Context,
): String = "${position.announcePosition(context)}, " +
        context.getString(R.string.sudoku_description_number_added)
            .format(number)

private fun SudokuAccessibilityMessageUi.NumberDeleted.toNumberDeletedAccessibilityMessage(
    context: Context,
): String = "${position.announcePosition(context)}, " +
        context.getString(R.string.sudoku_description_number_deleted)
            .format(number)

private fun SudokuAccessibilityMessageUi.Selected.toNumberDeletedAccessibilityMessage(
    context: Context,
): String = "${position.announcePosition(context)}, " +
        context.getString(R.string.sudoku_description_selected)

/**
 * first and second are passed to format in that order, so Pair(2, 5) puts 2 in the template's
 * first slot and 5 in its second.
 */
private fun Pair<*, *>.announcePosition(context: Context): String =
    context.getString(R.string.sudoku_description_position)
        .format(first, second)
