/*
 * Turns a filtered department into a tappable settings search row labelled with its code and name.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.AnnotatedStringTextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingSearchEntryProperty
import com.talviren.radio.francebleu.android.domain.department.model.FilteredDepartment

class SettingSearchEntryPropertyMapper {
    fun map(
        filteredDepartment: FilteredDepartment,
        onDepartmentSelected: (FilteredDepartment) -> Unit
    ): SettingSearchEntryProperty {
        // Example: code "01" and name "Ain" give "01 • Ain"; the same string serves as both the
        // title and the accessibility description.
        val textDescription = "${filteredDepartment.code} • ${filteredDepartment.name}"
        // The matches list is empty, so no part of the title is marked as matched. The click hands
        // back the same department object this row was built from.
        return SettingSearchEntryProperty(
            title = AnnotatedStringTextProperty(text = textDescription, matches = listOf()),
            label = null,
            contentDescription = textDescription,
            marginHorizontal = MarginHorizontalProperty.Grid,
            onClick = { onDepartmentSelected(filteredDepartment) }
        )
    }
}
