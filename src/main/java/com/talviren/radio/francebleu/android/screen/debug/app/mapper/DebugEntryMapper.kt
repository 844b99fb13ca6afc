/*
 * Builds the flat lists of entries shown on the debug screen. Each list starts with a
 * DebugSectionUi header and is followed by label, radio-button, checkbox or plain button rows, all
 * with text wrapped in TextProperty. The mapper keeps no state: each build method takes the
 * current values and the click callbacks from its caller and returns a new list. Because of this,
 * a caller can rebuild any section whenever its inputs change and join the lists in any order.
 */
package com.talviren.radio.francebleu.android.screen.debug.app.mapper

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RadioButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.checkbox.CheckboxProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.domain.appconfig.model.AppEnvironment
import com.talviren.radio.francebleu.android.domain.department.model.Department
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.weather.model.WeatherLocation
import com.talviren.radio.francebleu.android.screen.debug.app.model.DebugButtonUi
import com.talviren.radio.francebleu.android.screen.debug.app.model.DebugCheckButtonUi
import com.talviren.radio.francebleu.android.screen.debug.app.model.DebugEntryUi
import com.talviren.radio.francebleu.android.screen.debug.app.model.DebugLabelUi
import com.talviren.radio.francebleu.android.screen.debug.app.model.DebugRadioButtonUi
import com.talviren.radio.francebleu.android.screen.debug.app.model.DebugSectionUi

/**
 * Holds no fields, so one instance can be shared, and every call depends only on its arguments.
 */
@Suppress("TooManyFunctions")
class DebugEntryMapper {

    /**
     * Turns the current selection into read-only label rows. A null argument is shown as the
     * Undefined placeholder rather than having its row dropped, so the list always holds seven
     * entries: the header plus six labels. For example, a department named Gironde with code 33
     * produces the value "Gironde (33)". timezoneOffset is shown exactly as passed, with no
     * formatting.
     */
    fun buildSelectionSection(
        department: Department?,
        location: WeatherLocation?,
        station: RadioStation?,
        timezoneOffset: String
    ): List<DebugEntryUi> {
        // The department argument feeds three rows: Department, Region and TV Station. A null
        // department therefore blanks all three, while City and Radio Station depend only on
        // location and station.
        return listOf(
            DebugSectionUi(TextProperty("Selection")),
            DebugLabelUi(
                label = TextProperty("Department"),
                value = department?.let { TextProperty("${it.name} (${it.code})") }
                    ?: TextProperty(UNDEFINED)
            ),
            DebugLabelUi(
                label = TextProperty("Region"),
                value = department?.let { TextProperty("${it.regionId}") }
                    ?: TextProperty(UNDEFINED)
            ),
            DebugLabelUi(
                label = TextProperty("City"),
                value = location?.let { TextProperty(it.name) } ?: TextProperty(UNDEFINED)
            ),
            DebugLabelUi(
                label = TextProperty("Radio Station"),
                value = station?.let { TextProperty(it.name) } ?: TextProperty(UNDEFINED)
            ),
            DebugLabelUi(
                label = TextProperty("TV Station"),
                value = department?.let { TextProperty("${it.tvStationId}") } ?: TextProperty(
                    UNDEFINED
                )
            ),
            DebugLabelUi(
                label = TextProperty("Timezone"),
                value = TextProperty(timezoneOffset)
            )
        )
    }

    /**
     * Builds a header and six radio rows, one for each listed AppEnvironment value. A row is
     * selected only when environment equals its value, so at most one row is selected, and none is
     * when environment matches none of the six.
     */
    @Suppress("LongParameterList")
    fun buildEnvironmentSection(
        environment: AppEnvironment,
        onStagingClick: () -> Unit,
        onStagingNoCacheClick: () -> Unit,
        onPreprodClick: () -> Unit,
        onPreprodNoCacheClick: () -> Unit,
        onProductionEnvironmentChange: () -> Unit,
        onMockEnvironmentChange: () -> Unit
    ): List<DebugEntryUi> {
        // Each row passes the same callback to both its radio button and the row itself, so
        // whichever of the two the UI wires to a tap fires the identical action. When adding an
        // environment, keep both callbacks in step and add a matching equality check for the
        // selected state.
        return buildList {
            add(DebugSectionUi(TextProperty("Environment")))
            add(
                DebugRadioButtonUi(
                    label = TextProperty("Staging"),
                    radioButton = RadioButtonProperty(
                        environment == AppEnvironment.STAGING,
                        onClick = onStagingClick
                    ),
                    onClick = onStagingClick
                )
            )
            add(
                DebugRadioButtonUi(
                    label = TextProperty("Staging (No Cache)"),
                    radioButton = RadioButtonProperty(
                        environment == AppEnvironment.STAGING_NO_CACHE,
                        onClick = onStagingNoCacheClick
                    ),
                    onClick = onStagingNoCacheClick
                )
            )
            add(
                DebugRadioButtonUi(
                    label = TextProperty("Preprod"),
                    radioButton = RadioButtonProperty(
                        environment == AppEnvironment.PREPROD,
                        onClick = onPreprodClick
                    ),
                    onClick = onPreprodClick
                )
            )
            add(
                DebugRadioButtonUi(
                    label = TextProperty("Preprod (No Cache)"),
                    radioButton = RadioButtonProperty(
                        environment == AppEnvironment.PREPROD_NO_CACHE,
                        onClick = onPreprodNoCacheClick
                    ),
                    onClick = onPreprodNoCacheClick
                )
            )
            add(
                DebugRadioButtonUi(
                    label = TextProperty("Production"),
                    radioButton = RadioButtonProperty(
                        environment == AppEnvironment.PRODUCTION,
                        onClick = onProductionEnvironmentChange
                    ),
                    onClick = onProductionEnvironmentChange
                )
            )
            add(
                DebugRadioButtonUi(
                    label = TextProperty("Mock (Staging no cache when no mock)"),
                    radioButton = RadioButtonProperty(
                        environment == AppEnvironment.MOCK,
                        onClick = onMockEnvironmentChange
                    ),
                    onClick = onMockEnvironmentChange
                )
            )
        }
    }

    /**
     * An action-only section with three buttons that forward taps to the given callbacks. It takes
     * no state, so the entries look the same whatever the current overlay state is.
     */
    fun buildAnalyticsSection(
        onShowAtInternetOverlay: () -> Unit,
        onHideAtInternetOverlay: () -> Unit,
        onShowBatch: () -> Unit
    ): List<DebugEntryUi> {
        return listOf(
            DebugSectionUi(TextProperty("Analytics tools")),
            DebugButtonUi(
                label = TextProperty("Show ATInternet overlay"),
                onClick = onShowAtInternetOverlay
            ),
            DebugButtonUi(
                label = TextProperty("Hide ATInternet overlay"),
                onClick = onHideAtInternetOverlay
            ),
            DebugButtonUi(label = TextProperty("Batch debug"), onClick = onShowBatch)
        )
    }

    /**
     * The three Boolean flags set the checked state of each checkbox as given. The mapper never
     * flips them itself, so a checkbox only changes once the caller rebuilds this section with the
     * updated flag.
     */
    @Suppress("LongParameterList")
    fun buildOtherSection(
        areAdsEnabled: Boolean,
        isLeakCanaryEnabled: Boolean,
        isSudokuResolverEnabled: Boolean,
        onToggleAdsState: () -> Unit,
        onToggleLeakCanary: () -> Unit,
        onToggleSudokuResolver: () -> Unit,
        onDeeplinkRequest: () -> Unit,
    ): List<DebugEntryUi> {
        // Each checkbox lambda and its row call the same toggle callback with no argument. The
        // caller therefore works out the new value from its own state, and tapping either one has
        // the same effect.
        return listOf(
            DebugSectionUi(TextProperty("Others")),
            DebugCheckButtonUi(
                label = TextProperty("Enable ads"),
                checked = CheckboxProperty(areAdsEnabled) { onToggleAdsState() },
                onClick = onToggleAdsState
            ),
            DebugCheckButtonUi(
                label = TextProperty("Enable leak canary"),
                checked = CheckboxProperty(isLeakCanaryEnabled) { onToggleLeakCanary() },
                onClick = onToggleLeakCanary
            ),
            DebugCheckButtonUi(
                label = TextProperty("Enable sudoku resolver"),
                checked = CheckboxProperty(isSudokuResolverEnabled) { onToggleSudokuResolver() },
                onClick = onToggleSudokuResolver
            ),
            DebugButtonUi(label = TextProperty("Deeplink"), onClick = onDeeplinkRequest)
        )
    }

    /**
     * Two navigation buttons: the Fonts row calls onShowStylesRequest and the Buttons row calls
     * onShowButtons.
     */
    fun buildDesignSystemSection(
        onShowStylesRequest: () -> Unit,
        onShowButtons: () -> Unit
    ): List<DebugEntryUi> {
        return listOf(
            DebugSectionUi(TextProperty("Design System")),
            DebugButtonUi(label = TextProperty("Fonts"), onClick = onShowStylesRequest),
            DebugButtonUi(label = TextProperty("Buttons"), onClick = onShowButtons)
        )
    }

    companion object {
        /**
         * The shared placeholder text for every selection row whose source value is null.
         */
        private const val UNDEFINED = "Undefined"
    }
}
