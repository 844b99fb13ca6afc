package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ActionItemProperty
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Builds action buttons as ActionItemProperty. Every button uses the Grid horizontal margin, and
 * most reuse their visible label as contentDescription, so screen readers announce the shown text.
 */
class ActionItemPropertyMapper(
    private val favoritesStrings: StringResources.FavoritesStrings,
    private val addressStrings: StringResources.AddressStrings,
    private val directStrings: StringResources.DirectStrings,
    private val drawableResources: DrawableResources
) {
    /**
     * The callback closes over eventActionHandler and sends a Navigation action only when tapped,
     * not when the property is built. Each tap sends a new action.
     */
    fun mapEpisodesAccessButton(
        eventActionHandler: EventActionHandler
    ): ActionItemProperty {
        return ActionItemProperty(
            icon = ImageProperty.Resource(drawableResources.episode),
            text = TextProperty(favoritesStrings.favoritesNewEpisodes),
            contentDescription = favoritesStrings.favoritesNewEpisodes,
            itemMargin = MarginHorizontalProperty.Grid,
            callback = { eventActionHandler.handle(Action.Navigation(NavigationElement.FavoriteNewEpisodes)) }
        )
    }

    /**
     * ConceptSearch() is constructed inside the lambda, so every tap gets a fresh instance with
     * its default arguments.
     */
    fun mapFavoriteAddButton(
        eventActionHandler: EventActionHandler
    ): ActionItemProperty {
        return ActionItemProperty(
            icon = ImageProperty.Resource(drawableResources.favoriteAddShow),
            text = TextProperty(favoritesStrings.favoritesAddShows),
            contentDescription = favoritesStrings.favoritesAddShows,
            itemMargin = MarginHorizontalProperty.Grid,
            callback = { eventActionHandler.handle(Action.Navigation(NavigationElement.ConceptSearch())) }
        )
    }

    /**
     * Unlike the two buttons above, this button and the ones after it take a plain onClick and
     * pass it through unchanged, which leaves navigation to the caller.
     */
    fun mapLocationNearMeButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.icNearMe),
        text = TextProperty(addressStrings.addressLocationAction),
        contentDescription = addressStrings.addressLocationAction,
        itemMargin = MarginHorizontalProperty.Grid,
        callback = onClick
    )

    fun mapSeeSongsButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.icList),
        text = TextProperty(directStrings.directWebRadioSeeSongs),
        contentDescription = directStrings.directWebRadioSeeSongs,
        itemMargin = MarginHorizontalProperty.Grid,
        callback = onClick
    )

    /**
     * The label directConceptReact is reused as contentDescription, unlike the react-by buttons
     * below, which have a separate description string.
     */
    fun mapCallStationButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.icReact),
        text = TextProperty(directStrings.directConceptReact),
        contentDescription = directStrings.directConceptReact,
        itemMargin = MarginHorizontalProperty.Grid,
        callback = onClick
    )

    fun mapProgramsButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.icProgramGrid),
        text = TextProperty(directStrings.directProgramGrid),
        contentDescription = directStrings.directProgramGrid,
        itemMargin = MarginHorizontalProperty.Grid,
        callback = onClick
    )

    fun mapFranceBleuStationsButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.boardingFranceBleuLogo),
        text = TextProperty(directStrings.directShowStations),
        contentDescription = directStrings.directShowStations,
        itemMargin = MarginHorizontalProperty.Grid,
        callback = onClick
    )

    /**
     * The arguments are named, so their order here differs from the other buttons with no effect.
     */
    fun mapAntennasStationsButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.france3Bkg),
        text = TextProperty(directStrings.directShowAntennas),
        itemMargin = MarginHorizontalProperty.Grid,
        contentDescription = directStrings.directShowAntennas,
        callback = onClick
    )

    /**
     * The react-by buttons (phone, email, Messenger, WhatsApp) use a separate Description string
     * for contentDescription instead of the visible label, so the spoken text can differ from what
     * is shown.
     */
    fun mapPhoneReactButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.icPhone),
        text = TextProperty(directStrings.directReactByPhone),
        itemMargin = MarginHorizontalProperty.Grid,
        contentDescription = directStrings.directReactByPhoneDescription,
        callback = onClick
    )

    fun mapEmailReactButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.icMail),
        text = TextProperty(directStrings.directReactByMail),
        itemMargin = MarginHorizontalProperty.Grid,
        contentDescription = directStrings.directReactByMailDescription,
        callback = onClick
    )

    fun mapMessengerReactButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.icMessenger),
        text = TextProperty(directStrings.directReactByMessenger),
        itemMargin = MarginHorizontalProperty.Grid,
        contentDescription = directStrings.directReactByMessengerDescription,
        callback = onClick
    )

    fun mapWhatsAppReactButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.icWhatsApp),
        text = TextProperty(directStrings.directReactByWhatsApp),
        itemMargin = MarginHorizontalProperty.Grid,
        contentDescription = directStrings.directReactByWhatsAppDescription,
        callback = onClick
    )
}
