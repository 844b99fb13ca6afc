/*
 * Builds the chip-row properties for folder tabs, programme days, news rubric filters and
 * department filters. Each method turns a list of choices and the current selection into chips. A
 * chip is selected when its identifier equals that selection, and its click passes the identifier
 * back through the supplied callback. No selection is stored here, so the caller must hold it and
 * rebuild the property after a callback to move the highlight.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ChipsItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ChipsProperty
import com.talviren.radio.francebleu.android.domain.department.model.Department
import com.talviren.radio.francebleu.android.domain.folders.model.FolderArticles
import com.talviren.radio.francebleu.android.domain.program.model.DayOffset
import com.talviren.radio.francebleu.android.domain.rubric.model.Rubric
import com.talviren.radio.francebleu.android.present.common.formatter.DateFormatter
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class ChipsPropertyMapper(
    private val folderStrings: StringResources.FolderStrings,
    private val newsStrings: StringResources.NewsStrings,
    private val dateFormatter: DateFormatter
) {

    /**
     * Returns null when the folder has no externalUrl, so no tab row is built. Otherwise there are
     * always exactly two chips with the fixed indices 0 and 1. A selectedIndex outside 0..1 leaves
     * both chips unselected.
     */
    fun mapFolders(
        folder: FolderArticles,
        selectedIndex: Int,
        onTabSelected: (index: Int) -> Unit
    ): ChipsProperty? = if (folder.externalUrl == null) {
        // No external URL means only one kind of content, so tabs are not offered.
        null
    } else {
        // Each chip compares selectedIndex and reports its click with the same constant, so the
        // highlight and the callback stay consistent.
        ChipsProperty(
            items = listOf(
                ChipsItemProperty(
                    label = TextProperty(folderStrings.folderTabsActuality),
                    selected = selectedIndex == FOLDER_ACTUALITY_TAB,
                    onClick = { onTabSelected(FOLDER_ACTUALITY_TAB) }
                ),
                ChipsItemProperty(
                    label = TextProperty(folderStrings.folderTabsResults),
                    selected = selectedIndex == FOLDER_RESULTS_TAB,
                    onClick = { onTabSelected(FOLDER_RESULTS_TAB) }
                )
            ),
            scrollToIndex = null
        )
    }

    /**
     * Makes one chip per day in list order, and a selectedDay absent from the list selects none.
     * scrollToIndex is the last position, for example 2 for three days, or -1 for an empty list.
     */
    fun mapProgramDays(
        availableDays: List<DayOffset>,
        selectedDay: DayOffset,
        onDaySelected: (DayOffset) -> Unit
    ): ChipsProperty = ChipsProperty(
        items = availableDays.map { day ->
            ChipsItemProperty(
                label = TextProperty(dateFormatter.formatDayOffsetDateText(day)),
                selected = selectedDay == day,
                onClick = { onDaySelected(day) }
            )
        },
        scrollToIndex = availableDays.lastIndex
    )

    /**
     * The "all" chip is added only when there are more than one rubric. With three rubrics there
     * are four chips, and "all" sits at index 0, where scrollToIndex points. With exactly one
     * rubric and a null selection, that single chip shows unselected.
     */
    fun mapNewsRubrics(
        availableRubrics: List<Rubric>,
        selectedRubricId: String?,
        onRubricSelected: (
            rubricId: String?
        ) -> Unit
    ): ChipsProperty = ChipsProperty(
        items = listOfNotNull(
            if (availableRubrics.size > 1) {
                // Selected when selectedRubricId is null, and a click reports null, the same value
                // that marks it selected.
                ChipsItemProperty(
                    label = TextProperty(newsStrings.newsFilterAll),
                    selected = selectedRubricId == null,
                    onClick = { onRubricSelected(null) }
                )
            } else {
                // listOfNotNull drops this null, so no empty slot precedes the rubric chips.
                null
            }
        ) + availableRubrics.map { rubric ->
            ChipsItemProperty(
                label = TextProperty(rubric.title),
                selected = selectedRubricId == rubric.id,
                onClick = { onRubricSelected(rubric.id) }
            )
        },
        scrollToIndex = 0
    )

    /**
     * Mirrors mapNewsRubrics but keys the chips by department code. The null "all" chip appears
     * only with more than one department.
     */
    fun mapNewsDepartments(
        availableDepartments: List<Department>,
        selectedDepartmentCode: String?,
        onDepartmentSelected: (
            departmentCode: String?
        ) -> Unit
    ): ChipsProperty = ChipsProperty(
        items = listOfNotNull(
            if (availableDepartments.size > 1) {
                // Selected when no department code is chosen, and a click reports null.
                ChipsItemProperty(
                    label = TextProperty(newsStrings.newsFilterAll),
                    selected = selectedDepartmentCode == null,
                    onClick = { onDepartmentSelected(null) }
                )
            } else {
                // Dropped by listOfNotNull when there are one or zero departments.
                null
            }
        ) + availableDepartments.map { department ->
            ChipsItemProperty(
                label = TextProperty(department.name),
                selected = selectedDepartmentCode == department.code,
                onClick = { onDepartmentSelected(department.code) }
            )
        },
        scrollToIndex = 0
    )

    /**
     * The tab indices are used both to decide selection and as the value sent to onTabSelected, so
     * callers must store and pass back these same numbers.
     */
    companion object {
        const val FOLDER_ACTUALITY_TAB = 0
        const val FOLDER_RESULTS_TAB = 1
    }
}
