/*
 * Supplies the sudoku screen's text through the StringResources.SudokuStrings contract, taking
 * every value from an Android string resource by way of resourcesProvider. Plain vals are read
 * once while the object is built and then held for its whole life. The functions instead ask
 * resourcesProvider again on every call, passing the numbers they receive, so only they depend on
 * values known at use time.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * resourcesProvider is kept as a private property, not just a constructor parameter, because the
 * function members below still need it after construction.
 */
class SudokuResourcesImpl(
        private val resourcesProvider: ResourcesProvider
) : StringResources.SudokuStrings {

    /**
     * Property initializers run in declaration order during construction, so resourcesProvider
     * must already be able to resolve strings when this class is instantiated. A resource change
     * made after that is not seen by these vals unless a new instance is built.
     */
    override val sudokuPageTitle = resourcesProvider.getString(R.string.sudoku_page_title)
    override val sudokuPageDescription = resourcesProvider.getString(R.string.sudoku_page_description)

    override val sudokuNewGameLabel = resourcesProvider.getString(R.string.sudoku_new_game_label)
    override val sudokuResumeGameLabel = resourcesProvider.getString(R.string.sudoku_resume_game_label)
    override val sudokuDifficultyEasyLabel = resourcesProvider.getString(R.string.sudoku_difficulty_easy_label)
    override val sudokuDifficultyNormalLabel = resourcesProvider.getString(R.string.sudoku_difficulty_normal_label)
    override val sudokuDifficultyHardLabel = resourcesProvider.getString(R.string.sudoku_difficulty_hard_label)
    override val sudokuDifficultyExpertLabel = resourcesProvider.getString(R.string.sudoku_difficulty_expert_label)
    override val sudokuWinnerTitleDefault = resourcesProvider.getString(R.string.sudoku_winner_title_default)
    override val sudokuWinnerTitleExpert = resourcesProvider.getString(R.string.sudoku_winner_title_expert)
    override val sudokuWinnerEasy = resourcesProvider.getString(R.string.sudoku_winner_easy)
    override val sudokuWinnerNormal = resourcesProvider.getString(R.string.sudoku_winner_normal)
    override val sudokuWinnerHard = resourcesProvider.getString(R.string.sudoku_winner_hard)
    override val sudokuWinnerExpert = resourcesProvider.getString(R.string.sudoku_winner_expert)
    override val sudokuLoadingError = resourcesProvider.getString(R.string.sudoku_loading_error)

    /**
     * The nine digit labels map one to one onto sudoku_control_1 through sudoku_control_9. Each
     * digit has its own resource rather than one formatted string, so each can be worded
     * separately.
     */
    override val sudokuControl1 = resourcesProvider.getString(R.string.sudoku_control_1)
    override val sudokuControl2 = resourcesProvider.getString(R.string.sudoku_control_2)
    override val sudokuControl3 = resourcesProvider.getString(R.string.sudoku_control_3)
    override val sudokuControl4 = resourcesProvider.getString(R.string.sudoku_control_4)
    override val sudokuControl5 = resourcesProvider.getString(R.string.sudoku_control_5)
    override val sudokuControl6 = resourcesProvider.getString(R.string.sudoku_control_6)
    override val sudokuControl7 = resourcesProvider.getString(R.string.sudoku_control_7)
    override val sudokuControl8 = resourcesProvider.getString(R.string.sudoku_control_8)
    override val sudokuControl9 = resourcesProvider.getString(R.string.sudoku_control_9)
    /**
     * The error-check toggle has one label per state, and choosing which one to show is left to
     * the caller.
     */
    override val sudokuControlErrorOn = resourcesProvider.getString(R.string.sudoku_control_error_on)
    override val sudokuControlErrorOff = resourcesProvider.getString(R.string.sudoku_control_error_off)
    override val sudokuControlInvert = resourcesProvider.getString(R.string.sudoku_control_invert)
    override val sudokuControlClear = resourcesProvider.getString(R.string.sudoku_control_clear)

    override val sudokuClose = resourcesProvider.getString(R.string.sudoku_close)
    override val sudokuResolve = resourcesProvider.getString(R.string.sudoku_resolve)

    override val sudokuDescriptionSeparator = resourcesProvider.getString(R.string.sudoku_description_separator)
    /**
     * Resolved afresh on every call, with x passed before y. For sudokuDescriptionPosition(3, 7),
     * resourcesProvider receives sudoku_description_position followed by 3 and then 7, so the
     * resource must expect the arguments in that order.
     */
    override fun sudokuDescriptionPosition(x: Int, y: Int) =
            resourcesProvider.getString(R.string.sudoku_description_position, x, y)

    override val sudokuDescriptionLocked = resourcesProvider.getString(R.string.sudoku_description_locked)

    override val sudokuDescriptionSelected = resourcesProvider.getString(R.string.sudoku_description_selected)
    override fun sudokuDescriptionOneNumber(number: Int) =
            resourcesProvider.getString(R.string.sudoku_description_one_number, number)

    /**
     * A count of errors goes through this function, while the single-error case is the fixed
     * sudokuDescriptionOneError below. Choosing between the two by count is left to the caller.
     */
    override fun sudokuDescriptionMultipleErrors(errors: Int) =
            resourcesProvider.getString(R.string.sudoku_description_multiple_errors, errors)

    override val sudokuDescriptionCleared = resourcesProvider.getString(R.string.sudoku_description_cleared)
    override val sudokuDescriptionEmpty = resourcesProvider.getString(R.string.sudoku_description_empty)
    override val sudokuDescriptionMultipleNumbers = resourcesProvider.getString(R.string.sudoku_description_multiple_numbers)
    override val sudokuDescriptionError = resourcesProvider.getString(R.string.sudoku_description_error)
    /**
     * The added, deleted and defined descriptions each take the digit concerned and are resolved
     * again on each call, unlike the fixed vals around them.
     */
    override fun sudokuDescriptionNumberAdded(number: Int) =
            resourcesProvider.getString(R.string.sudoku_description_number_added, number)

    override fun sudokuDescriptionNumberDeleted(number: Int) =
            resourcesProvider.getString(R.string.sudoku_description_number_deleted, number)

    override fun sudokuDescriptionNumberDefined(number: Int) =
            resourcesProvider.getString(R.string.sudoku_description_number_defined, number)

    /**
     * The remaining descriptions are fixed texts, resolved once at construction like the other
     * vals.
     */
    override val sudokuDescriptionCheckErrorEnabled = resourcesProvider.getString(R.string.sudoku_description_check_error_enabled)
    override val sudokuDescriptionCheckErrorDisabled = resourcesProvider.getString(R.string.sudoku_description_check_error_disabled)
    override val sudokuDescriptionInverted = resourcesProvider.getString(R.string.sudoku_description_inverted)
    override val sudokuDescriptionOneError = resourcesProvider.getString(R.string.sudoku_description_one_error)
    override val sudokuDescriptionSelectionMissing = resourcesProvider.getString(R.string.sudoku_description_selection_missing)
}
