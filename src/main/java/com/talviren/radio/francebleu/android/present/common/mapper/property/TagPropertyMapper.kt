/*
 * Converts a replay indicator into a TagProperty.Secondary whose two slots are mutually exclusive:
 * icon tags get a null text, and the one text tag gets a null image.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayIndicator
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Maps a France TV replay indicator to its tag: an icon for the age ratings, subtitles, audio
 * description and multilingual version, a label for "all publics".
 */
class TagPropertyMapper(
    private val drawableResources: DrawableResources,
    private val ftvReplayStrings: StringResources.FTVReplayStrings,
) {

    /**
     * The when has no else branch, so it must stay exhaustive over the indicator type. A newly
     * added indicator will not compile until it gets a mapping here.
     */
    fun map(indicator: FtvReplayIndicator): TagProperty.Secondary = when (indicator) {
        FtvReplayIndicator.IS_AUDIO_DESCRIPTED -> icon(drawableResources.indicatorAudioDescription)
        FtvReplayIndicator.IS_MULTILINGUAL -> icon(drawableResources.indicatorVm)
        FtvReplayIndicator.IS_SUBTITLED -> icon(drawableResources.indicatorSubtitles)
        FtvReplayIndicator.ALL_PUBLICS ->
            TagProperty.Secondary(null, TextProperty(ftvReplayStrings.ftvReplayAllPublics))
        FtvReplayIndicator.MINUS_10 -> icon(drawableResources.indicator10)
        FtvReplayIndicator.MINUS_12 -> icon(drawableResources.indicator12)
        FtvReplayIndicator.MINUS_16 -> icon(drawableResources.indicator16)
        FtvReplayIndicator.MINUS_18 -> icon(drawableResources.indicator18)
    }

    /**
     * Wraps a drawable resource id as an icon-only tag; both the image's second argument and the
     * tag's text are null.
     */
    private fun icon(resId: Int) = TagProperty.Secondary(ImageProperty.Resource(resId, null), null)
}
