/*
 * Turns a list of rubrics into one CardCategoriesProperty laid out with the Grid horizontal
 * margin, delegating each card to CardCategoryPropertyMapper.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardCategoriesProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardCategoryProperty
import com.talviren.radio.francebleu.android.domain.rubric.model.Rubric

class CardCategoriesPropertyMapper(
    private val cardCategoryPropertyMapper: CardCategoryPropertyMapper
) {
    /**
     * List order is kept, and an empty list gives an empty categories list. Each card's click
     * lambda captures its own rubric, so tapping a card calls onClick with that rubric.
     */
    fun map(rubrics: List<Rubric>, onClick: (Rubric) -> Unit): CardCategoriesProperty {
        return CardCategoriesProperty(
            categories = rubrics.map { cardCategoryPropertyMapper.map(it) { onClick(it) } },
            marginHorizontal = MarginHorizontalProperty.Grid
        )
    }
}
