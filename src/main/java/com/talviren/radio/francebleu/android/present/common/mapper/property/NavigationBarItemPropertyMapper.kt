/*
 * Builds the four bottom navigation bar items: home, news, direct and replay. Each item pairs a
 * selected and an unselected drawable with a label from the common strings. An item marks itself
 * selected when the given route equals its own route constant. On click, it sends a navigation
 * action for its destination through the given event handler. Each tab compares against a
 * different constant, so at most one of the four is selected for a route, and any other route
 * leaves all four unselected.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.IconProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.NavigationBarItemProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Keeps no per-call state; the selected route and the handler are passed to each method.
 */
class NavigationBarItemPropertyMapper(
    private val drawableResources: DrawableResources,
    private val commonStrings: StringResources.CommonStrings,
) {
    /**
     * The click lambda only captures the handler, so navigation to home happens when the item is
     * tapped, with the provenance set to AppZoneProvenance.Unused.
     */
    fun mapHomeTabProperty(
        selectedRoute: RouteNavigationBarProperty,
        eventActionHandler: EventActionHandler,
    ) =
        NavigationBarItemProperty(
            selectedIcon = IconProperty.Resource(
                drawableResources.menuHomeSelected,
            ),
            unselectedIcon = IconProperty.Resource(
                drawableResources.menuHomeDisabled,
            ),
            label = commonStrings.bottomNavHomeTitle.let(::TextProperty),
            isSelected = selectedRoute == RouteNavigationBarProperty.HOME,
            onClick = {
                eventActionHandler.handle(
                    Action.Navigation(
                        navigationElement = NavigationElement.Home(
                            appZoneProvenance = AppZoneProvenance.Unused,
                        ),
                    ),
                )
            },
        )

    /**
     * Unlike the other tabs, the news label is built from two strings, the short title and the
     * full title, and the navigation element gets null for all three of its arguments.
     */
    fun mapNewsTabProperty(
        selectedRoute: RouteNavigationBarProperty,
        eventActionHandler: EventActionHandler,
    ) = NavigationBarItemProperty(
        selectedIcon = IconProperty.Resource(
            drawableResources.menuNewsSelected,
        ),
        unselectedIcon = IconProperty.Resource(
            drawableResources.menuNewsDisabled,
        ),
        label = commonStrings.let { strings ->
            TextProperty(
                strings.bottomNavNewsTitle,
                strings.bottomNavNewsTitleFull,
            )
        },
        isSelected = selectedRoute == RouteNavigationBarProperty.NEWS,
        onClick = {
            eventActionHandler.handle(
                Action.Navigation(
                    navigationElement = NavigationElement.News(null, null, null),
                ),
            )
        },
    )

    /**
     * The direct destination is built with false as its single argument each time the item is
     * clicked.
     */
    fun mapDirectTabProperty(
        selectedRoute: RouteNavigationBarProperty,
        eventActionHandler: EventActionHandler,
    ) = NavigationBarItemProperty(
        selectedIcon = IconProperty.Resource(
            drawableResources.menuDirectSelected,
        ),
        unselectedIcon = IconProperty.Resource(
            drawableResources.menuDirectDisabled,
        ),
        label = commonStrings.bottomNavDirectTitle.let(::TextProperty),
        isSelected = selectedRoute == RouteNavigationBarProperty.DIRECT,
        onClick = {
            eventActionHandler.handle(Action.Navigation(NavigationElement.Direct(false)))
        },
    )

    /**
     * Replay navigates with the element's default arguments, and a new action is created on every
     * click.
     */
    fun mapReplayTabProperty(
        selectedRoute: RouteNavigationBarProperty,
        eventActionHandler: EventActionHandler,
    ) = NavigationBarItemProperty(
        selectedIcon = IconProperty.Resource(
            drawableResources.menuReplaySelected,
        ),
        unselectedIcon = IconProperty.Resource(
            drawableResources.menuReplayDisabled,
        ),
        label = commonStrings.bottomNavReplayTitle.let(::TextProperty),
        isSelected = selectedRoute == RouteNavigationBarProperty.REPLAY,
        onClick = {
            eventActionHandler.handle(Action.Navigation(NavigationElement.Replay()))
        },
    )
}
