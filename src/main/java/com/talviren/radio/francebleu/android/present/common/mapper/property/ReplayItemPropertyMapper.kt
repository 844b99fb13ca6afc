/*
 * Converts a replay item into a list-row property. Optional fields are filled only when the source
 * data for them exists, and the click action comes from the caller.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ReplayItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayItem
import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources

class ReplayItemPropertyMapper(
    private val durationFormatter: DurationFormatter,
    private val drawableResources: DrawableResources,
) {
    /**
     * The image is always the remote kind. When visual is null, both url and contentDescription
     * become null, and the square fallback resource is still passed along.
     */
    fun map(
        ftvReplayItem: FtvReplayItem,
        onClick: () -> Unit
    ) = ReplayItemProperty(
        image = ImageProperty.Remote(
            contentDescription = ftvReplayItem.visual?.legend,
            url = ftvReplayItem.visual?.url,
            fallbackImageRes = drawableResources.fallbackSquare
        ),
        duration = durationFormatter.formatCondensedDuration(ftvReplayItem.durationMs)?.let {
            TagProperty.Duration(TextProperty(it))
        },
        localization = ftvReplayItem.region?.let { TextProperty(it) },
        title = TextProperty(ftvReplayItem.title),
        airtime = ftvReplayItem.publicationDate?.let { TextProperty(it) },
        marginHorizontal = MarginHorizontalProperty.Grid,
        onClick = onClick
    )
}
