/*
 * Turns a domain Rubric into a RubricProperty for display: the cover legend and URL become a
 * remote image, the title becomes text, and the caller's click handler is passed through
 * unchanged.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.RubricProperty
import com.talviren.radio.francebleu.android.domain.rubric.model.Rubric
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources

class RubricPropertyMapper(
    private val drawableResources: DrawableResources,
) {

    fun map(rubric: Rubric, onRubricClick: () -> Unit) = RubricProperty(
        image = ImageProperty.Remote(
            contentDescription = rubric.cover.legend,
            url = rubric.cover.url,
            fallbackImageRes = drawableResources.fallbackSquare
        ),
        title = TextProperty(rubric.title),
        onClick = onRubricClick
    )
}
