/*
 * Turns a SudokuDescription game event into an IciAnnounceForAccessibility message that can be
 * spoken to the player. mapToDescription dispatches on the event's subtype. Events without a cell
 * use one fixed string from sudokuStrings. Events tied to a cell go through a private helper that
 * builds "<position>, <action text>", where the position comes from announcePosition. Error events
 * choose a singular or plural string from their count.
 */
package com.talviren.radio.francebleu.android.present.screen.sudokuplay

import com.talviren.radio.francebleu.android.design.proprety.core.accessibility.IciAnnounceForAccessibility
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDescription
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuPosition
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Sudoku Action Description mapper class
 * This class allow to map SudokuDescription Object into Accessibility message
 * @param sudokuStrings: SudokuStrings is needed to retrieve all sudoku message
 * for a11y purpose
 */
class SudokuActionDescriptionMapper(
    private val sudokuStrings: StringResources.SudokuStrings
) {
    /**
     * Map the SudokuDescription object into an IciAnnounceForAccessibility object
     * @param description description is the object to map into ia message
     */
    fun mapToDescription(description: SudokuDescription?) = when (description) {
        // A null description maps to null, so no announcement is produced; every other branch
        // returns an IciAnnounceForAccessibility.
        null -> null
        is SudokuDescription.ModeCheckEnabled -> IciAnnounceForAccessibility(sudokuStrings.sudokuDescriptionCheckErrorEnabled)
        is SudokuDescription.ModeCheckDisabled -> IciAnnounceForAccessibility(sudokuStrings.sudokuDescriptionCheckErrorDisabled)
        is SudokuDescription.Cleared -> mapToClearedAccessibilityMessage(description)
        is SudokuDescription.Locked -> mapToLockedAccessibilityMessage(description)
        is SudokuDescription.NoSelectedCase -> IciAnnounceForAccessibility(sudokuStrings.sudokuDescriptionSelectionMissing)
        is SudokuDescription.NumberDefined -> mapToDefinedAccessibilityMessage(description)
        is SudokuDescription.NumberDeleted -> mapToNumberDeletedAccessibilityMessage(description)
        is SudokuDescription.Error -> mapToErrorAccessibilityMessage(description)
        is SudokuDescription.Selected -> mapToNumberSelectedAccessibilityMessage(description)
        is SudokuDescription.Inverted -> IciAnnounceForAccessibility(sudokuStrings.sudokuDescriptionInverted)
        is SudokuDescription.NumberAdded -> mapToNumberAddedAccessibilityMessage(description)
    }

    /**
     * The cleared, defined, locked, added, deleted and selected helpers all share the same shape:
     * the spoken position first, then a comma and space, then the action text. The number variants
     * pass the event's number into the string formatter.
     */
    private fun mapToClearedAccessibilityMessage(cleared: SudokuDescription.Cleared) =
        IciAnnounceForAccessibility("${announcePosition(cleared.position)}, ${sudokuStrings.sudokuDescriptionCleared}")

    private fun mapToDefinedAccessibilityMessage(defined: SudokuDescription.NumberDefined) =
        IciAnnounceForAccessibility("${announcePosition(defined.position)}, ${sudokuStrings.sudokuDescriptionNumberDefined(defined.number)}")

    private fun mapToErrorAccessibilityMessage(description: SudokuDescription.Error): IciAnnounceForAccessibility {
        // Only a count of exactly 1 uses the singular string. Any other count, including 0, goes
        // through the formatted plural string, so a count of 3 gives
        // sudokuDescriptionMultipleErrors(3).
        val errorMessage = if (description.count == 1) {
            sudokuStrings.sudokuDescriptionOneError
        } else {
            sudokuStrings.sudokuDescriptionMultipleErrors(description.count)
        }
        return IciAnnounceForAccessibility(errorMessage)
    }

    private fun mapToLockedAccessibilityMessage(locked: SudokuDescription.Locked) =
        IciAnnounceForAccessibility("${announcePosition(locked.position)}, ${sudokuStrings.sudokuDescriptionLocked}")

    private fun mapToNumberAddedAccessibilityMessage(added: SudokuDescription.NumberAdded) =
        IciAnnounceForAccessibility("${announcePosition(added.position)}, ${sudokuStrings.sudokuDescriptionNumberAdded(added.number)}")

    private fun mapToNumberDeletedAccessibilityMessage(deleted: SudokuDescription.NumberDeleted) =
        IciAnnounceForAccessibility("${announcePosition(deleted.position)}, ${sudokuStrings.sudokuDescriptionNumberDeleted(deleted.number)}")

    private fun mapToNumberSelectedAccessibilityMessage(selected: SudokuDescription.Selected) =
        IciAnnounceForAccessibility("${announcePosition(selected.position)}, ${sudokuStrings.sudokuDescriptionSelected}")

    /**
     * Adds 1 to each coordinate and passes the column before the row, so col 0, row 4 becomes
     * formatArg1 = 1 and formatArg2 = 5.
     */
    private fun announcePosition(position: SudokuPosition) = sudokuStrings.sudokuDescriptionPosition(
        formatArg1 = position.col + 1,
        formatArg2 = position.row + 1
    )
}
