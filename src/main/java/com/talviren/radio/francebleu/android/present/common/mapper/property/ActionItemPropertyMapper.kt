/*
 * Builds ActionItemProperty values for action buttons, each pairing an icon from DrawableResources
 * with text from one of the favorites, address or direct string groups. Every builder sets
 * MarginHorizontalProperty.Grid. The two favorites builders wire their own click behaviour by
 * sending an Action.Navigation to the given EventActionHandler, while every other builder passes
 * the caller's click lambda through unchanged. Nothing is cached, so each call returns a new
 * property object.
 */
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
 * Each builder reads its text from exactly one of the three string groups, and all four
 * dependencies are read-only vals fixed at construction.
 */
class ActionItemPropertyMapper(
    private val favoritesStrings: StringResources.FavoritesStrings,
    private val addressStrings: StringResources.AddressStrings,
    private val directStrings: StringResources.DirectStrings,
    private val drawableResources: DrawableResources
) {
    /**
     * The handler is captured in onClick and called only when the item is clicked, not while
     * mapping, so it must still be usable at click time.
     */
    fun mapEpisodesAccessButton(
        eventActionHandler: EventActionHandler
    ): ActionItemProperty {
        // Uses the same string for title and contentDescription, as every builder does except the
        // four react builders further down.
        return ActionItemProperty(
            icon = ImageProperty.Resource(drawableResources.episode),
            title = TextProperty(favoritesStrings.favoritesNewEpisodes),
            contentDescription = favoritesStrings.favoritesNewEpisodes,
            marginHorizontal = MarginHorizontalProperty.Grid,
            onClick = { eventActionHandler.handle(Action.Navigation(NavigationElement.FavoriteNewEpisodes)) }
        )
    }

    /**
     * Dispatches a ConceptSearch element that is built with no arguments inside the lambda, so
     * each click sends a new value rather than one made at mapping time.
     */
    fun mapFavoriteAddButton(
        eventActionHandler: EventActionHandler
    ): ActionItemProperty {
        return ActionItemProperty(
            icon = ImageProperty.Resource(drawableResources.favoriteAddShow),
            title = TextProperty(favoritesStrings.favoritesAddShows),
            contentDescription = favoritesStrings.favoritesAddShows,
            marginHorizontal = MarginHorizontalProperty.Grid,
            onClick = { eventActionHandler.handle(Action.Navigation(NavigationElement.ConceptSearch())) }
        )
    }

    /**
     * From here on, builders pass the caller's onClick through as is, so any navigation or side
     * effect is the caller's job. The returned property simply holds that lambda.
     */
    fun mapLocationNearMeButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.icNearMe),
        title = TextProperty(addressStrings.addressLocationAction),
        contentDescription = addressStrings.addressLocationAction,
        marginHorizontal = MarginHorizontalProperty.Grid,
        onClick = onClick
    )

    /**
     * mapSeeSongsButton through mapAntennasStationsButton all read directStrings and reuse a
     * single string for both the label and the description.
     */
    fun mapSeeSongsButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.icList),
        title = TextProperty(directStrings.directWebRadioSeeSongs),
        contentDescription = directStrings.directWebRadioSeeSongs,
        marginHorizontal = MarginHorizontalProperty.Grid,
        onClick = onClick
    )

    fun mapCallStationButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.icReact),
        title = TextProperty(directStrings.directConceptReact),
        contentDescription = directStrings.directConceptReact,
        marginHorizontal = MarginHorizontalProperty.Grid,
        onClick = onClick
    )

    fun mapProgramsButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.icProgramGrid),
        title = TextProperty(directStrings.directProgramGrid),
        contentDescription = directStrings.directProgramGrid,
        marginHorizontal = MarginHorizontalProperty.Grid,
        onClick = onClick
    )

    fun mapFranceBleuStationsButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.boardingFranceBleuLogo),
        title = TextProperty(directStrings.directShowStations),
        contentDescription = directStrings.directShowStations,
        marginHorizontal = MarginHorizontalProperty.Grid,
        onClick = onClick
    )

    fun mapAntennasStationsButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.france3Bkg),
        title = TextProperty(directStrings.directShowAntennas),
        marginHorizontal = MarginHorizontalProperty.Grid,
        contentDescription = directStrings.directShowAntennas,
        onClick = onClick
    )

    /**
     * The four react builders differ from the rest: title and contentDescription come from
     * different strings, e.g. directReactByPhone for the label and directReactByPhoneDescription
     * for the description.
     */
    fun mapPhoneReactButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.icPhone),
        title = TextProperty(directStrings.directReactByPhone),
        marginHorizontal = MarginHorizontalProperty.Grid,
        contentDescription = directStrings.directReactByPhoneDescription,
        onClick = onClick
    )

    fun mapEmailReactButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.icMail),
        title = TextProperty(directStrings.directReactByMail),
        marginHorizontal = MarginHorizontalProperty.Grid,
        contentDescription = directStrings.directReactByMailDescription,
        onClick = onClick
    )

    fun mapMessengerReactButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.icMessenger),
        title = TextProperty(directStrings.directReactByMessenger),
        marginHorizontal = MarginHorizontalProperty.Grid,
        contentDescription = directStrings.directReactByMessengerDescription,
        onClick = onClick
    )

    /**
     * Last of the react builders. A new react channel following this pattern needs a title string
     * and a matching Description string in DirectStrings, plus an icon in DrawableResources.
     */
    fun mapWhatsAppReactButton(
        onClick: () -> Unit
    ) = ActionItemProperty(
        icon = ImageProperty.Resource(drawableResources.icWhatsApp),
        title = TextProperty(directStrings.directReactByWhatsApp),
        marginHorizontal = MarginHorizontalProperty.Grid,
        contentDescription = directStrings.directReactByWhatsAppDescription,
        onClick = onClick
    )
}
