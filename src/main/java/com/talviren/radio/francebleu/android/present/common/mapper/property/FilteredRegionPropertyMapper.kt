/*
 * Turns a filtered region into an expandable region row with grid margins, where the selected flag
 * drives the expanded state.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.components.RegionProperty
import com.talviren.radio.francebleu.android.domain.department.model.FilteredRegion

class FilteredRegionPropertyMapper {

    fun mapRegionProperty(
        input: FilteredRegion,
        selected: Boolean,
        numberOfLocals: Int,
        onClick: () -> Unit,
    ): RegionProperty = RegionProperty(
        text = input.label,
        expended = selected,
        counter = when {
            // A zero count hides the counter by yielding null. Any other value is shown as its
            // decimal text, so 3 becomes "3".
            numberOfLocals != 0 -> "$numberOfLocals"
            else -> null
        },
        marginHorizontal = MarginHorizontalProperty.Grid,
        onClick = onClick
    )
}
