/*
 * Maps station details into a station card property in two forms. One form has a small play button
 * tied to live playback state; the boarding form has no button. Both forms use the same logo
 * resource and grid margin, and take the title and cities straight from the model. For the play
 * form, the player provider derives the live media id from the station id. That id goes to the
 * rounded button mapper along with the currently playing id and the playback state, which decide
 * the button's icon and animation.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.RadioStationProperty
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources

class RadioStationPropertyMapper(
    private val roundedButtonPropertyMapper: RoundedButtonPropertyMapper,
    private val drawableResources: DrawableResources,
    private val playerProvider: PlayerProvider
) {

    /**
     * The card tap and the button tap both run onClickPlay, so tapping anywhere on the card starts
     * playback. The button shows as playing only when the derived live id equals currentMediaId. A
     * null currentMediaId therefore always shows it idle. isPlayable true is passed on to the
     * image mapper as its stoppable flag.
     */
    fun mapStations(
        model: StationDetails,
        currentMediaId: String?,
        compat: IciPlaybackStateCompat?,
        onClickPlay: () -> Unit,
    ) = RadioStationProperty(
        icon = ImageProperty.Resource(drawableResources.boardingFranceBleuLogo, null),
        title = TextProperty(model.title),
        cities = TextProperty(model.cities),
        playerButton = roundedButtonPropertyMapper.mapPlayer(
            isPlayable = true,
            mediaId = playerProvider.liveMediaIdFrom(model.id),
            currentMediaId = currentMediaId,
            compat = compat,
            size = RoundedButtonSizeProperty.SMALL,
            onClickPlay = onClickPlay
        ),
        marginHorizontal = MarginHorizontalProperty.Grid,
        onClick = onClickPlay
    )

    /**
     * playerButton stays null, so this card has no playback control and ignores player state. Only
     * the card tap is wired.
     */
    fun mapBoarding(
        model: StationDetails,
        onClick: () -> Unit
    ) = RadioStationProperty(
        icon = ImageProperty.Resource(drawableResources.boardingFranceBleuLogo, null),
        title = TextProperty(model.title),
        cities = TextProperty(model.cities),
        playerButton = null,
        marginHorizontal = MarginHorizontalProperty.Grid,
        onClick = onClick
    )
}
