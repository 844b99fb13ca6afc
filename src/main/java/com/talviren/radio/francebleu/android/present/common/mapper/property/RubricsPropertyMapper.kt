/*
 * Builds the list property for a row of rubrics, mapping each one through RubricPropertyMapper.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.components.RubricsProperty
import com.talviren.radio.francebleu.android.domain.rubric.model.Rubric

class RubricsPropertyMapper(
    private val rubricPropertyMapper: RubricPropertyMapper
) {

    fun map(rubrics: List<Rubric>, onRubricClick: (rubric: Rubric) -> Unit) = RubricsProperty(
        rubrics = rubrics.map { rubric -> rubricPropertyMapper.map(rubric) { onRubricClick(rubric) } },
        marginHorizontal = MarginHorizontalProperty.Grid
    )
}
