/*
 * Maps filtered departments to primary rows or to secondary rows with a checkbox. Both kinds
 * insert DOT right after each occurrence of the department code in the title. They then shift the
 * match highlight bounds so the highlights line up with the lengthened text.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.checkbox.CheckboxProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.DepartmentPrimaryProperty
import com.talviren.radio.francebleu.android.design.proprety.components.DepartmentSecondaryProperty
import com.talviren.radio.francebleu.android.domain.department.model.FilteredDepartment

class FilteredSecondaryPropertyMapper {

    fun mapDepartmentPrimaryProperty(
        input: FilteredDepartment,
        onClick: () -> Unit,
    ): DepartmentPrimaryProperty = DepartmentPrimaryProperty(
        text = TextProperty(
            text = input.title.replace(input.code, "${input.code}$DOT")
        ),
        matches = input.matches.highlightDepartmentCode(
            departmentCode = input.code
        ),
        marginHorizontal = MarginHorizontalProperty.Grid,
        onClick = onClick,
    )

    fun mapDepartmentSecondaryProperty(
        input: FilteredDepartment,
        selected: Boolean,
        onClick: () -> Unit,
    ): DepartmentSecondaryProperty {
        // The checkbox ignores the new checked value and calls onClick. A tap on the box and a tap
        // on the row therefore do the same thing, and the checked state changes only when the
        // caller passes a new selected value.
        return DepartmentSecondaryProperty(
            selected = CheckboxProperty(
                checked = selected,
                onCheckedChange = { onClick() },
            ),
            text = TextProperty(
                text = input.title.replace(input.code, "${input.code}$DOT")
            ),
            matches = input.matches.highlightDepartmentCode(
                departmentCode = input.code
            ),
            marginHorizontal = MarginHorizontalProperty.Grid,
            onClick = onClick,
        )
    }

    /**
     * Shifts highlight bounds located after [departmentCode] by the length of [DOT].
     */
    private fun List<Pair<Int, Int>>.highlightDepartmentCode(departmentCode: String) =
        map { (first, last) ->
            val newFirst = if (first > departmentCode.length) first + DOT.length else first
            // Only bounds strictly greater than the code length move, and they move by the length
            // of DOT. With code "33" and a DOT of length 2, a match (3, 10) becomes (5, 12), while
            // (0, 2) stays unchanged.
            val newLast = if (last > departmentCode.length) last + DOT.length else last
            newFirst to newLast
        }

    companion object {
        private const val DOT = " •"
    }
}
