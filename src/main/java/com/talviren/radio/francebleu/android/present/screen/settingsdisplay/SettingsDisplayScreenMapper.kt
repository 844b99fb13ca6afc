/*
 * Turns display-settings state into an IciScaffoldProperty tree for the screen. Both public entry
 * points go through iciScaffold, so the loading view and the loaded view share one top app bar
 * with the display settings title and a back button built from the caller's EventActionHandler.
 * mapShimmer gives a placeholder grid with no items, while map builds the row list in
 * buildActualities and hands it to LazyVerticalGridPropertyMapper. Both use the same column count
 * from integerResources and the same Grid margin, so the layout keeps its shape when content
 * replaces the shimmer. The mapper keeps no state between calls: a theme click only invokes the
 * callback, and the new selection shows only once map is called again with updated state.
 */
package com.talviren.radio.francebleu.android.present.screen.settingsdisplay

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RadioButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.HintTextProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.RadioButtonLabelProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.settings.model.DisplayTheme
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class SettingsDisplayScreenMapper(
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val settingsStrings: StringResources.SettingsStrings,
    private val integerResources: IntegerResources,
) {

    /**
     * Shared by the shimmer and the loaded grid so both views get the same horizontal margin; the
     * radio rows set Grid themselves rather than reading this field.
     */
    private val marginHorizontal: MarginHorizontalProperty = MarginHorizontalProperty.Grid

    /**
     * Wraps any content in the common scaffold; the back button is built from the same
     * eventActionHandler the public method received.
     */
    private fun iciScaffold(
        eventActionHandler: EventActionHandler,
        content: IciContentProperty,
    ): IciScaffoldProperty = iciScaffoldPropertyMapper.map(
        iciContentProperty = content,
        topAppBarProperty = iciTopAppBarPropertyMapper.title(
            title = TextProperty(text = settingsStrings.settingsDisplayTitle),
            button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler = eventActionHandler),
        ),
    )

    /**
     * The shimmer gets an empty items list, so only the column count and margin shape the
     * placeholder.
     */
    fun mapShimmer(
        eventActionHandler: EventActionHandler,
    ): IciScaffoldProperty = iciScaffold(
        eventActionHandler = eventActionHandler,
        content = IciContentShimmerProperty(
            items = listOf(),
            columnCount = integerResources.articleListColumn,
            marginHorizontal = marginHorizontal,
        ),
    )

    /**
     * The content is rebuilt from displaySettingsState on every call, so the caller must call map
     * again after a theme change to refresh which row is selected.
     */
    fun map(
        eventActionHandler: EventActionHandler,
        displaySettingsState: SettingsDisplayState,
        onDisplayThemeSelected: (DisplayTheme) -> Unit,
    ): IciScaffoldProperty = iciScaffold(
        eventActionHandler = eventActionHandler,
        content = IciContentLazyVerticalGridProperty(
            lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                buildActualities(
                    displaySettingsState = displaySettingsState,
                    onDisplayThemeSelected = onDisplayThemeSelected,
                ),
                false,
                integerResources.articleListColumn,
                marginHorizontal,
            ),
        ),
    )

    /**
     * The list order is the on-screen order: a spacer, the light, dark and auto rows, a second
     * spacer, then the hint text.
     */
    private fun buildActualities(
        displaySettingsState: SettingsDisplayState,
        onDisplayThemeSelected: (DisplayTheme) -> Unit,
    ): List<Property> = buildList {

        add(SpacerProperty.TwoUnits)
        add(mapDarkModeLightSection(displaySettingsState, onDisplayThemeSelected))
        // The dark row stands for DisplayTheme.NIGHT; its label and its theme value use different
        // words.
        add(mapDarkModeDarkSection(displaySettingsState, onDisplayThemeSelected))
        add(mapDarkModeAutoSection(displaySettingsState, onDisplayThemeSelected))
        add(SpacerProperty.TwoUnits)
        add(HintTextProperty(TextProperty(settingsStrings.settingsDisplayAutoDescription)))
    }

    /**
     * A row is selected only when appTheme equals its theme, so a null appTheme leaves all three
     * rows unselected. For example, appTheme NIGHT gives selected false here, true for the dark
     * row and false for the auto row.
     */
    private fun mapDarkModeLightSection(
        displaySettingsState: SettingsDisplayState,
        onDisplayThemeSelected: (DisplayTheme) -> Unit,
    ) = RadioButtonLabelProperty(
        label = TextProperty(settingsStrings.settingsDisplayModeLight),
        radioButton = RadioButtonProperty(
            selected = displaySettingsState.appTheme == DisplayTheme.LIGHT,
            onClick = { onDisplayThemeSelected(DisplayTheme.LIGHT) },
        ),
        marginHorizontal = MarginHorizontalProperty.Grid,
    )

    private fun mapDarkModeDarkSection(
        displaySettingsState: SettingsDisplayState,
        onDisplayThemeSelected: (DisplayTheme) -> Unit,
    ) = RadioButtonLabelProperty(
        label = TextProperty(settingsStrings.settingsDisplayModeDark),
        radioButton = RadioButtonProperty(
            selected = displaySettingsState.appTheme == DisplayTheme.NIGHT,
            onClick = { onDisplayThemeSelected(DisplayTheme.NIGHT) },
        ),
        marginHorizontal = MarginHorizontalProperty.Grid,
    )

    /**
     * Each row's onClick passes its own fixed theme to onDisplayThemeSelected. Its selected value
     * stays as computed when the row was built, so the click shows up only after map runs again
     * with the new state.
     */
    private fun mapDarkModeAutoSection(
        displaySettingsState: SettingsDisplayState,
        onDisplayThemeSelected: (DisplayTheme) -> Unit,
    ) = RadioButtonLabelProperty(
        label = TextProperty(settingsStrings.settingsDisplayModeAuto),
        radioButton = RadioButtonProperty(
            selected = displaySettingsState.appTheme == DisplayTheme.AUTO,
            onClick = { onDisplayThemeSelected(DisplayTheme.AUTO) },
        ),
        marginHorizontal = MarginHorizontalProperty.Grid,
    )
}
