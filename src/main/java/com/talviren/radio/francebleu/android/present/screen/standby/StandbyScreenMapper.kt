/*
 * Builds the scaffold property for the standby timer screen from a StandbyState and callbacks
 * supplied by the caller. map pairs a top app bar, which has the settings standby title and a back
 * button, with a content property. The content's icon, subtitle, time picker and button label all
 * switch on whether state.remainingTime is null. The callbacks are not called here; they are only
 * passed into the picker and button properties, so the screen must be mapped again whenever the
 * state changes for the mode to flip.
 */
package com.talviren.radio.francebleu.android.present.screen.standby

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentStandbyProperty
import com.talviren.radio.francebleu.android.design.proprety.core.picker.TimePickerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.TimePickerPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * All text and drawables come from the injected resource holders, so the mapper keeps no state of
 * its own and each map result depends only on its arguments.
 */
class StandbyScreenMapper(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val timePickerPropertyMapper: TimePickerPropertyMapper,
    private val standbyStrings: StringResources.StandbyStrings,
    private val settingsStrings: StringResources.SettingsStrings,
    private val drawableResources: DrawableResources,
) {
    @Suppress("LongParameterList")
    fun map(
        eventActionHandler: EventActionHandler,
        standbyState: StandbyState,
        onStartStopStandbyRequest: () -> Unit,
        onPickerHours: (Int) -> Unit,
        onPickerMinutes: (Int) -> Unit,
    ): IciScaffoldProperty {
        return iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
            iciContentProperty = mapContentStandbyProperty(
                standbyState,
                onStartStopStandbyRequest,
                onPickerHours,
                onPickerMinutes,
            ),
        )
    }

    /**
     * The back button's action is built by the shared top app bar button mapper from the given
     * event handler.
     */
    private fun iciTopAppBarProperty(
        eventActionHandler: EventActionHandler,
    ): IciTopAppBarProperty {
        return iciTopAppBarPropertyMapper.title(
            title = TextProperty(text = settingsStrings.settingsStandbyTitle),
            button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler),
        )
    }

    /**
     * Each branch below repeats the same null test on remainingTime, so for any one state all four
     * choices fall into the same mode. For example, a null remainingTime gives the static icon,
     * the edit subtitle, the editable picker and the start label together.
     */
    private fun mapContentStandbyProperty(
        state: StandbyState,
        onStartStop: () -> Unit,
        onPickerHours: (Int) -> Unit,
        onPickerMinutes: (Int) -> Unit,
    ): IciContentStandbyProperty {
        // No remaining time means no standby is running: the screen is in edit mode
        val image = if (state.remainingTime == null) {
            ImageProperty.Resource(
                imageRes = drawableResources.icSleepMoon,
                contentDescription = "",
            )
        } else {
            // While a countdown runs, the icon becomes an animation with separate assets for the
            // light and dark themes.
            ImageProperty.Lottie(
                pathAnimationLight = "lottie/sleep_moon_light.json",
                pathAnimationDark = "lottie/sleep_moon_dark.json",
                contentDescription = "",
            )
        }
        // The main title is shown only in edit mode and stays hidden during a countdown.
        val isStartScreen = state.remainingTime == null
        val editText = if (state.remainingTime == null) {
            TextProperty(text = standbyStrings.standbySubtitleEditMode)
        } else {
            TextProperty(text = standbyStrings.standbySubtitleCountdownMode)
        }
        // Edit mode passes the whole state so the picker gets its bounds and current values, while
        // countdown mode needs only the remaining time. The null check smart casts remainingTime
        // to non-null in the else branch.
        val timePickerProperty = if (state.remainingTime == null) {
            timePickerPropertyMapper.mapTimePickerEdit(
                standbyState = state,
                onPickerHours = onPickerHours,
                onPickerMinutes = onPickerMinutes,
            )
        } else {
            timePickerPropertyMapper.mapTimePickerCountdown(remainingTime = state.remainingTime)
        }
        // One button serves both modes: only its label changes, and onClick is onStartStop either
        // way, so the choice between starting and cancelling is left to that callback.
        val textCta = if (state.remainingTime == null) {
            TextProperty(text = standbyStrings.standbyStart)
        } else {
            TextProperty(text = standbyStrings.standbyCancel)
        }
        // The hours and minutes headings are set in both modes, and the button is always enabled.
        return IciContentStandbyProperty(
            icon = image,
            title = TextProperty(text = standbyStrings.standbyTitle),
            titleVisibility = isStartScreen,
            subtitle = editText,
            hoursTitle = TextProperty(text = standbyStrings.standbyHours),
            minutesTitle = TextProperty(text = standbyStrings.standbyMinutes),
            button = ButtonProperty(
                content = ButtonContentProperty.SoloText(
                    text = textCta,
                ),
                onClick = onStartStop,
                type = ButtonTypeProperty.Primary,
                size = ButtonSizeProperty.LARGE,
                enabled = true,
            ),
            timePicker = timePickerProperty,
        )
    }
}
