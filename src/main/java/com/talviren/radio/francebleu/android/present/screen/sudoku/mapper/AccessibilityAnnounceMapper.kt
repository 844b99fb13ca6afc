/*
 * Turns a sealed accessibility event into the spoken string for screen readers. The public
 * extension dispatches on the subtype, and each private helper loads its localized resource. Where
 * the event has a cell, the helper prefixes the text built by announcePosition. Every positional
 * message has the shape "position, description", so all of them share the same position wording.
 * Only NoSelectedCase is answered inline, since it carries no data.
 */
package com.talviren.radio.francebleu.android.present.screen.sudoku.mapper

import android.content.Context
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.screen.sudoku.model.SudokuAccessibilityMessageUi

/**
 * The when is an expression over a sealed class, so every subtype must have a branch; each branch
 * hands the event to the helper whose parameter type matches it.
 */
fun SudokuAccessibilityMessageUi.toAccessibilityMessage(context: Context): String = when (this) {
    is SudokuAccessibilityMessageUi.Cleared -> toClearedAccessibilityMessage(this, context)
    is SudokuAccessibilityMessageUi.Defined -> toDefinedAccessibilityMessage(this, context)
    is SudokuAccessibilityMessageUi.Error -> toErrorAccessibilityMessage(this, context)
    is SudokuAccessibilityMessageUi.Locked -> toLockedAccessibilityMessage(this, context)
    is SudokuAccessibilityMessageUi.NumberAdded -> toNumberAddedAccessibilityMessage(this, context)
    is SudokuAccessibilityMessageUi.NumberDeleted -> toNumberDeletedAccessibilityMessage(this, context)
    is SudokuAccessibilityMessageUi.Selected -> toNumberDeletedAccessibilityMessage(
        this,
        context
    )

    is SudokuAccessibilityMessageUi.NoSelectedCase -> context.getString(R.string.sudoku_description_selection_missing)
}

private fun toClearedAccessibilityMessage(
    cleared: SudokuAccessibilityMessageUi.Cleared,
    context: Context
): String {
    val announcePosition = announcePosition(cleared.position, context)
    val description = context.getString(R.string.sudoku_description_cleared)
    return "$announcePosition, $description"
}

private fun toDefinedAccessibilityMessage(
    defined: SudokuAccessibilityMessageUi.Defined,
    context: Context
): String {
    val announcePosition = announcePosition(defined.position, context)
    val messageFormat = context.getString(R.string.sudoku_description_number_defined)
    // String.format without a locale uses the device default locale, so the number placeholder in
    // the resource is filled in that locale.
    val definedDescription = String.format(messageFormat, defined.number)
    return "$announcePosition, $definedDescription"
}

private fun toErrorAccessibilityMessage(
    error: SudokuAccessibilityMessageUi.Error,
    context: Context
): String {
    // Exactly one error gets its own singular string; any other count, including zero, goes
    // through the plural format, so a count of 3 fills the placeholder with 3.
    return if (error.count == 1) {
        context.getString(R.string.sudoku_description_one_error)
    } else {
        val messageFormat = context.getString(R.string.sudoku_description_multiple_errors)
        String.format(messageFormat, error.count)
    }
}

private fun toLockedAccessibilityMessage(
    locked: SudokuAccessibilityMessageUi.Locked,
    context: Context
): String {
    val announcePosition = announcePosition(locked.position, context)
    val description = context.getString(R.string.sudoku_description_locked)
    return "$announcePosition, $description"
}

private fun toNumberAddedAccessibilityMessage(
    added: SudokuAccessibilityMessageUi.NumberAdded,
    context: Context
): String {
    val announcePosition = announcePosition(added.position, context)
    val messageFormat = context.getString(R.string.sudoku_description_number_added)
    val addedDescription = String.format(messageFormat, added.number)
    return "$announcePosition, $addedDescription"
}

private fun toNumberDeletedAccessibilityMessage(
    deleted: SudokuAccessibilityMessageUi.NumberDeleted,
    context: Context
): String {
    val announcePosition = announcePosition(deleted.position, context)
    val messageFormat = context.getString(R.string.sudoku_description_number_deleted)
    val definedDescription = String.format(messageFormat, deleted.number)
    return "$announcePosition, $definedDescription"
}

private fun toNumberDeletedAccessibilityMessage(
    selected: SudokuAccessibilityMessageUi.Selected,
    context: Context
): String {
    val announcePosition = announcePosition(selected.position, context)
    val messageFormat = context.getString(R.string.sudoku_description_selected)
    // The selected resource is appended unformatted, since this event carries no number.
    return "$announcePosition, $messageFormat"
}

/**
 * Fills the position resource with pair.first then pair.second, so a position of (2, 5) passes 2
 * to the first placeholder and 5 to the second.
 */
private fun announcePosition(pair: Pair<Int, Int>, context: Context): String {
    val messageFormat = context.getString(R.string.sudoku_description_position)
    return String.format(messageFormat, pair.first, pair.second)
}
