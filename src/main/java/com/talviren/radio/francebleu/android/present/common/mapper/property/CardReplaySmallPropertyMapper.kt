/*
 * Turns an FtvReplayItem into a small replay card, filling the same fields as the large variant.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardReplaySmallProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayItem
import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources

class CardReplaySmallPropertyMapper(
    private val durationFormatter: DurationFormatter,
    private val drawableResources: DrawableResources,
) {
    /**
     * A missing visual url falls back to the portrait drawable. The duration tag appears only when
     * formatCondensedDuration returns text, and conceptTitle and category stay null when absent.
     * The title is always present, and the card's single click handler is onButtonClick.
     */
    fun map(ftvReplayItem: FtvReplayItem, onButtonClick: () -> Unit): CardReplaySmallProperty =
        CardReplaySmallProperty(
            image = ImageProperty.Remote(
                contentDescription = null,
                url = ftvReplayItem.visual?.url,
                fallbackImageRes = drawableResources.fallbackPortrait,
            ),
            duration = durationFormatter.formatCondensedDuration(duration = ftvReplayItem.durationMs)
                ?.let { TagProperty.Duration(text = TextProperty(text = it)) },
            conceptTitle = ftvReplayItem.conceptTitle?.let {
                TextProperty(text = it)
            },
            title = TextProperty(text = ftvReplayItem.title),
            categories = ftvReplayItem.category?.let {
                TextProperty(text = it)
            },
            onClick = onButtonClick,
        )
}
