/*
 * Builds the display properties for the traffic info settings screen, either as a loading shimmer
 * or as a grid of toggles. Both public entry points go through iciScaffold, which wraps their
 * content with a top app bar showing the traffic info title and a back button tied to the event
 * handler. map turns a SettingsTrafficInfoState and two change callbacks into an ordered list of
 * spacers, an enable toggle, an options title and a toll toggle, laid out with the column count
 * from integer resources. The mapper keeps no mutable state, so each call builds fresh properties
 * from the state it is given.
 */
package com.talviren.radio.francebleu.android.present.screen.settingstrafficinfo

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.switch_.SwitchProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.SettingTitleProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingToggleProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class SettingsTrafficInfoScreenMapper(
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val settingsStrings: StringResources.SettingsStrings,
    private val accessibilityStrings: StringResources.AccessibilityStrings,
    private val integerResources: IntegerResources
) {

    /**
     * The same margin goes to the shimmer and to the loaded grid, so both layouts use one
     * horizontal inset.
     */
    private val marginHorizontal = MarginHorizontalProperty.Grid

    /**
     * Both entry points share this, so the loading and loaded screens get an identical top bar and
     * differ only in content.
     */
    private fun iciScaffold(
        eventActionHandler: EventActionHandler,
        content: IciContentProperty,
    ) =
        iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarPropertyMapper.title(
                title = TextProperty(settingsStrings.settingsTrafficInfoTitle),
                button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler)
            ),
            iciContentProperty = content
        )

    /**
     * The shimmer has an empty items list but the same column count and margin as map.
     */
    fun mapShimmer(
        eventActionHandler: EventActionHandler
    ): IciScaffoldProperty {
        return iciScaffold(
            eventActionHandler,
            IciContentShimmerProperty(
                items = emptyList(),
                columnCount = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal
            )
        )
    }

    /**
     * The callbacks are only passed through to the switches, and this mapper never changes the
     * state itself. A toggle therefore shows its new value only after the caller maps an updated
     * state.
     */
    fun map(
        eventActionHandler: EventActionHandler,
        settingsTrafficInfoState: SettingsTrafficInfoState,
        onEnableChange: (Boolean) -> Unit,
        onIncludeToolChange: (Boolean) -> Unit,
    ): IciScaffoldProperty {
        return iciScaffold(
            eventActionHandler,
            IciContentLazyVerticalGridProperty(
                lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                    items = buildActualities(
                        settingsTrafficInfoState,
                        onEnableChange,
                        onIncludeToolChange
                    ),
                    enabled = false,
                    columns = integerResources.articleListColumn,
                    marginHorizontal = marginHorizontal
                )
            )
        )
    }

    /**
     * The order is fixed: with any state the list holds six properties, namely a two-unit spacer,
     * the enable toggle, a three-unit spacer, the options title, a one-unit spacer and the toll
     * toggle.
     */
    private fun buildActualities(
        settingsTrafficInfoState: SettingsTrafficInfoState,
        onEnableChange: (Boolean) -> Unit,
        onIncludeToolChange: (Boolean) -> Unit,
    ): List<Property> {
        return buildList {
            this.add(SpacerProperty.TwoUnits)
            this.addAll(mapTrafficEnableSection(settingsTrafficInfoState, onEnableChange))
            this.add(SpacerProperty.ThreeUnits)
            this.addAll(mapTrafficTollSection(settingsTrafficInfoState, onIncludeToolChange))
        }
    }

    private fun mapTrafficEnableSection(
        settingsTrafficInfoState: SettingsTrafficInfoState,
        onEnableChange: (Boolean) -> Unit,
    ):
            List<Property> {
        return buildList {
            // The label follows the current value, not the action a tap would take. For example,
            // enable = true picks the enabled string.
            val accessibilityEnable = if (settingsTrafficInfoState.enable) {
                accessibilityStrings.accessibilityEditTrafficInfoEnabled
            } else {
                accessibilityStrings.accessibilityEditTrafficInfoDisabled
            }

            // The same callback is given both to the switch and to onCheckedChange, and the
            // switch's second argument is always true.
            this += SettingToggleProperty(
                title = TextProperty(settingsStrings.settingsTrafficInfoEnableTitle),
                switch = SwitchProperty(settingsTrafficInfoState.enable, true, onEnableChange),
                accessibilityLabel = accessibilityEnable,
                marginHorizontal = MarginHorizontalProperty.Grid,
                onCheckedChange = onEnableChange
            )
        }
    }

    private fun mapTrafficTollSection(
        settingsTrafficInfoState: SettingsTrafficInfoState,
        onIncludeToolChange: (Boolean) -> Unit,
    ):
            List<Property> {
        return buildList {
            // This works like the enable section: includeToll = false picks the exclude label and
            // true picks the include label.
            val accessibilityToll = if (settingsTrafficInfoState.includeToll) {
                accessibilityStrings.accessibilityEditTrafficInfoTollInclude
            } else {
                accessibilityStrings.accessibilityEditTrafficInfoTollExclude
            }
            this += SettingTitleProperty(TextProperty(settingsStrings.settingsOptionsTitle))
            this += SpacerProperty.OneUnit
            this += SettingToggleProperty(
                title = TextProperty(settingsStrings.settingsTrafficInfoTollTitle),
                switch = SwitchProperty(settingsTrafficInfoState.includeToll, true, onIncludeToolChange),
                accessibilityLabel = accessibilityToll,
                marginHorizontal = MarginHorizontalProperty.Grid,
                onCheckedChange = onIncludeToolChange
            )
        }
    }
}
