/*
 * Turns the boarding station-selection state into a scaffold property. While stations are pending
 * it shows a loading placeholder; otherwise it shows a column of text, spacers and one station row
 * per entry. Both branches share the same top bar, which has the station-selection title and a
 * back button tied to the event handler. A tap on a station calls back the caller with that
 * entry's radio station.
 */
package com.talviren.radio.francebleu.android.present.screen.boardingstations

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.SettingTitleProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentColumnProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLoadingProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.RadioStationPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class BoardingStationsScreenMapper(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val boardingStrings: StringResources.BoardingStrings,
    private val radioStationPropertyMapper: RadioStationPropertyMapper,
) {
    /**
     * Passed to the success column as a whole; the loading content does not take it.
     */
    private val marginHorizontal = MarginHorizontalProperty.Grid

    /**
     * The shimmer appears when isLoading is true or when no list has arrived yet. A non-null list
     * with isLoading false goes to the success path even if it is empty, and then only the header
     * texts and spacers are shown.
     */
    fun map(
        eventActionHandler: EventActionHandler,
        state: BoardingStationsState,
        onStationSelected: (RadioStation) -> Unit,
    ): IciScaffoldProperty = if (state.isLoading || state.stations == null) {
        mapShimmer(
            eventActionHandler = eventActionHandler,
        )
    } else {
        mapSuccess(
            eventActionHandler = eventActionHandler,
            stationsDetails = state.stations,
            onStationSelected = onStationSelected,
        )
    }

    private fun mapSuccess(
        eventActionHandler: EventActionHandler,
        stationsDetails: List<StationDetails>,
        onStationSelected: (RadioStation) -> Unit,
    ): IciScaffoldProperty {
        val stationsDetailsProperty = buildItems(
            stationsDetails = stationsDetails,
            onStationSelected = onStationSelected,
        )

        return iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarProperty(
                eventActionHandler = eventActionHandler,
            ),
            iciContentProperty = IciContentColumnProperty(
                items = stationsDetailsProperty,
                marginHorizontal = marginHorizontal,
            ),
        )
    }

    /**
     * Public, unlike mapSuccess, and built with the same top bar as the success layout, so the
     * header stays the same when the stations arrive.
     */
    fun mapShimmer(
        eventActionHandler: EventActionHandler,
    ): IciScaffoldProperty = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(
            eventActionHandler = eventActionHandler,
        ),
        iciContentProperty = IciContentLoadingProperty(),
    )

    /**
     * Built anew on each map call, from the station-selection string and the back-button mapper.
     */
    private fun iciTopAppBarProperty(
        eventActionHandler: EventActionHandler,
    ) = iciTopAppBarPropertyMapper.title(
        title = TextProperty(text = boardingStrings.boardingStationRadioSelection),
        button = iciTopAppBarButtonPropertyMapper.back(
            eventActionHandler = eventActionHandler,
        ),
        buttons = null,
    )

    /**
     * The order is fixed: two-unit spacer, description, one-unit spacer, list title, one-unit
     * spacer, the station rows, then a two-unit spacer. For 3 stations this gives 5 + 3 + 1 = 9
     * items, and an empty list still gives 6.
     */
    private fun buildItems(
        stationsDetails: List<StationDetails>,
        onStationSelected: (RadioStation) -> Unit,
    ): List<Property> = buildList {
        add(SpacerProperty.TwoUnits)

        add(
            element = TextProperty(
                text = boardingStrings.boardingStationDescription,
            ),
        )

        add(
            element = SpacerProperty.OneUnit,
        )

        add(
            element = SettingTitleProperty(
                label = TextProperty(
                    text = boardingStrings.boardingStationList,
                ),
            ),
        )

        add(
            element = SpacerProperty.OneUnit,
        )

        // Each click lambda captures its own station, so a tap reports that row's radio station
        // and not the last one in the list.
        stationsDetails.forEach { station ->
            add(
                element = radioStationPropertyMapper.mapBoarding(
                    model = station,
                    onClick = { onStationSelected(station.radioStation) },
                ),
            )
        }

        add(
            element = SpacerProperty.TwoUnits,
        )
    }
}
