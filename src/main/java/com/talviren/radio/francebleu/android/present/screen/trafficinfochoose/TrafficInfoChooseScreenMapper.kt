/*
 * Builds the UI property tree for a screen where the user picks an origin address, a destination
 * address and a toll option. mapShimmer returns a placeholder scaffold with the same top bar and
 * bottom bar. map takes a TrafficInfoChooseState and the caller's callbacks, builds a fixed
 * ordered content list through buildActualities, and wraps it in a grid with a validate button.
 * Taps on an address do not use a caller callback; they are sent to the EventActionHandler as
 * navigation actions that carry a waypoint index. The mapper keeps no mutable state, only its
 * injected dependencies and one fixed margin.
 */
package com.talviren.radio.francebleu.android.present.screen.trafficinfochoose

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.switch_.SwitchProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.SettingTitleProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingTitleProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficEditProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingToggleProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridValidateProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.present.common.formatter.AddressFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class TrafficInfoChooseScreenMapper(
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val addressFormatter: AddressFormatter,
    private val trafficInfoStrings: StringResources.TrafficInfoStrings,
    private val settingsStrings: StringResources.SettingsStrings,
    private val accessibilityStrings: StringResources.AccessibilityStrings,
    private val integerResources: IntegerResources,
) {
    /**
     * Passed to both the shimmer and the real grid, so the placeholder and the loaded content use
     * the same horizontal margin.
     */
    private val marginHorizontal: MarginHorizontalProperty = MarginHorizontalProperty.Grid

    /**
     * The back button gets the same handler as the rest of the screen, so back navigation goes
     * through EventActionHandler like the address taps.
     */
    private fun iciTopAppBarProperty(eventActionHandler: EventActionHandler) =
        iciTopAppBarPropertyMapper.title(
            title = TextProperty(trafficInfoStrings.trafficInfoChooseTitle),
            button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler),
        )

    /**
     * The selected route is always HOME, whatever the state.
     */
    private fun iciNavigationBarProperty(eventActionHandler: EventActionHandler) =
        iciNavigationBarPropertyMapper.main(
            selectedRoute = RouteNavigationBarProperty.HOME,
            eventActionHandler = eventActionHandler,
        )

    /**
     * Needs no state: the shimmer has an empty item list and takes its column count from
     * integerResources.articleListColumn, the same count the loaded grid uses.
     */
    fun mapShimmer(
        eventActionHandler: EventActionHandler,
    ): IciScaffoldProperty {
        return iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
            iciContentProperty = IciContentShimmerProperty(
                items = emptyList(),
                columnCount = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal,
            ),
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
        )
    }

    fun map(
        state: TrafficInfoChooseState,
        onIncludeToolChange: (Boolean) -> Unit,
        onValidateClick: () -> Unit,
        eventActionHandler: EventActionHandler,
    ): IciScaffoldProperty {
        // The content list is built first and then handed to lazyVerticalGridPropertyMapper
        // together with the column count and margin.
        val actualities = buildActualities(
            state = state,
            onIncludeToolChange = onIncludeToolChange,
            eventActionHandler = eventActionHandler,
        )

        // The validate button is enabled only when both addresses are set. For example, origin set
        // and destination null gives disabled. includeToll never affects it, and onValidateClick
        // is forwarded unchanged.
        return iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
            iciContentProperty = IciContentLazyVerticalGridValidateProperty(
                validateButton = ButtonProperty(
                    content = ButtonContentProperty.SoloText(
                        TextProperty(trafficInfoStrings.trafficInfoChooseValidate)
                    ),
                    type = ButtonTypeProperty.Primary,
                    size = ButtonSizeProperty.LARGE,
                    enabled = (state.origin != null) && (state.destination != null),
                    onClick = onValidateClick,
                ),
                lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                    actualities,
                    false,
                    integerResources.articleListColumn,
                    marginHorizontal,
                ),
            ),
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
        )
    }

    /**
     * Always returns nine items in a fixed order: spacer, heading, spacer, address editor, spacer,
     * options title, spacer, toll toggle, spacer. No item depends on a condition, so only the
     * values inside them change with state.
     */
    private fun buildActualities(
        state: TrafficInfoChooseState,
        onIncludeToolChange: (Boolean) -> Unit,
        eventActionHandler: EventActionHandler,
    ): List<Property> {
        return buildList {
            add(SpacerProperty.TwoUnits)
            add(
                HeadingTitleProperty(
                    title = TextProperty(settingsStrings.settingsTrafficInfoHeadingTitle),
                    text = TextProperty(settingsStrings.settingsTrafficInfoHeadingSummary),
                )
            )
            add(SpacerProperty.TwoUnits)
            // A single property holds both address rows, so origin and destination always appear
            // together.
            add(mapInfoTrafficEditList(state, eventActionHandler))
            add(SpacerProperty.ThreeUnits)
            add(SettingTitleProperty(TextProperty(settingsStrings.settingsOptionsTitle)))
            add(SpacerProperty.OneUnit)
            add(mapSettingToggle(state, onIncludeToolChange))
            add(SpacerProperty.TwoUnits)
        }
    }

    /**
     * Each address is formatted at most once, and the result feeds both the visible text and the
     * accessibility label. When an address is null, its row gets no text (null TextProperty), and
     * its label is built from noAddressText instead. For example, origin set and destination null
     * gives a formatted origin label and a "no address" destination label.
     */
    private fun mapInfoTrafficEditList(
        state: TrafficInfoChooseState,
        eventActionHandler: EventActionHandler
    ): Property {
        val originStringValue = state.origin?.let { addressFormatter.format(it) }
        val destinationStringValue = state.destination?.let { addressFormatter.format(it) }
        // One fallback string is shared by both labels, so an unset origin and an unset
        // destination read the same apart from their origin/destination wording.
        val noAddressText = accessibilityStrings.accessibilityEditTrafficInfoNoAddress
        return InfoTrafficEditProperty(
            origin = originStringValue?.let { TextProperty(it) },
            originAccessibilityLabel = accessibilityStrings.accessibilityEditTrafficInfoOrigin(
                originStringValue ?: noAddressText
            ),
            destination = destinationStringValue?.let { TextProperty(it) },
            destinationAccessibilityLabel = accessibilityStrings.accessibilityEditTrafficInfoDestination(
                destinationStringValue ?: noAddressText
            ),
            onOriginClick = { addressClickAction(eventActionHandler, 1) },
            onDestinationClick = { addressClickAction(eventActionHandler, 2) },
        )
    }

    /**
     * Origin taps pass 1 and destination taps pass 2, and this index is the only thing that tells
     * the ChooseAddress destination which waypoint is being edited. Swapping the numbers would
     * make the picked address fill the wrong field.
     */
    private fun addressClickAction(
        eventActionHandler: EventActionHandler,
        waypointIndex: Int,
    ) {
        eventActionHandler.handle(
            action = Action.Navigation(
                navigationElement = NavigationElement.ChooseAddress(waypointIndex)
            )
        )
    }

    /**
     * The same onIncludeToolChange is given to both the switch and the row, so a change from
     * either one reaches the caller. The row has no local toggle state: checked always reflects
     * state.includeToll, so the UI only flips after the caller updates the state and maps again.
     */
    private fun mapSettingToggle(
        state: TrafficInfoChooseState,
        onIncludeToolChange: (Boolean) -> Unit
    ): Property {
        // The label describes the current setting, not the action a tap would take. For example,
        // includeToll = true reads as the include variant.
        val includeTollAccessibility = if (state.includeToll) {
            accessibilityStrings.accessibilityEditTrafficInfoTollInclude
        } else {
            accessibilityStrings.accessibilityEditTrafficInfoTollExclude
        }
        return SettingToggleProperty(
            title = TextProperty(settingsStrings.settingsTrafficInfoTollTitle),
            switch = SwitchProperty(
                checked = state.includeToll,
                enabled = true,
                onCheckedChange = onIncludeToolChange,
            ),
            accessibilityLabel = includeTollAccessibility,
            marginHorizontal = MarginHorizontalProperty.Grid,
            onCheckedChange = onIncludeToolChange,
        )
    }
}
