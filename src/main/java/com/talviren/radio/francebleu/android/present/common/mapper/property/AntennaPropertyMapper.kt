/*
 * Builds the AntennaProperty for a domain Antenna. Only the title comes from the model; both
 * images are fixed drawable resources with a null content description.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.AntennaProperty
import com.talviren.radio.francebleu.android.domain.antenna.model.Antenna
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources

class AntennaPropertyMapper(
    private val drawableResources: DrawableResources,
) {
    /**
     * The single callback is wired to both onClick and onPlay, so tapping the card and pressing
     * its play action run the same handler.
     */
    fun map(
        model: Antenna,
        onPlayButtonClick: () -> Unit,
    ) =
        AntennaProperty(
            image = ImageProperty.Resource(drawableResources.france3Bkg, null),
            title = TextProperty(model.title),
            action = ImageProperty.Resource(drawableResources.icCameraPlay, null),
            marginHorizontal = MarginHorizontalProperty.Grid,
            onClick = onPlayButtonClick,
            onPlay = onPlayButtonClick,
        )
}
