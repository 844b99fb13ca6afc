/*
 * Builds the main bottom navigation bar from four tabs: home, news, direct and replay.
 * NavigationBarItemPropertyMapper maps every tab from the same selected route and event handler.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.IciNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler

/**
 * A component responsible for mapping data from domain models to *Property objects for the IciNavigationBar component.
 */
class IciNavigationBarPropertyMapper(private val navigationBarItemPropertyMapper: NavigationBarItemPropertyMapper) {

    /**
     * The order of the listOf entries sets the tab order. To add a tab, add another entry at the
     * position it should take and pass it the same selectedRoute and handler.
     */
    fun main(selectedRoute: RouteNavigationBarProperty, eventActionHandler: EventActionHandler) = IciNavigationBarProperty(
        navigationBarItems = listOf(
            navigationBarItemPropertyMapper.mapHomeTabProperty(selectedRoute, eventActionHandler),
            navigationBarItemPropertyMapper.mapNewsTabProperty(selectedRoute, eventActionHandler),
            navigationBarItemPropertyMapper.mapDirectTabProperty(selectedRoute, eventActionHandler),
            navigationBarItemPropertyMapper.mapReplayTabProperty(selectedRoute, eventActionHandler),
        ),
    )
}
