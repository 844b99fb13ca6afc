/*
 * Converts a SettingsState into an IciScaffoldProperty for the settings screen: a top bar with the
 * settings title and a back button, around either a shimmer placeholder or a vertical grid of
 * setting rows. map is the entry point. While the state has no Settings it falls back to
 * mapShimmer; otherwise buildActualities joins four groups (general, radio, contact, about) into
 * one flat list for the grid mapper. Each row's click lambda only builds an Action.Navigation and
 * passes it to the EventActionHandler given to map, so the screen host decides what navigation
 * does. Shimmer and grid use the same horizontal margin and column count, so the layout does not
 * shift when data arrives.
 */
package com.talviren.radio.francebleu.android.present.screen.settings

import android.os.Build
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.SettingTitleProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingValueProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.alertdialog.IciAlertDialogProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.common.provider.model.ApplicationInfo
import com.talviren.radio.francebleu.android.domain.settings.model.DisplayTheme
import com.talviren.radio.francebleu.android.domain.settings.model.Settings
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import java.util.Locale

/**
 * All dependencies are read-only and each method builds new property objects from its arguments,
 * so one instance can map every new state without any reset or call order.
 */
class SettingsScreenMapper(
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val settingsStrings: StringResources.SettingsStrings,
    private val accessibilityStrings: StringResources.AccessibilityStrings,
    private val integerResources: IntegerResources
) {
    /**
     * Used by the shimmer, the grid and each row, so that placeholder and loaded content line up
     * horizontally.
     */
    private val marginHorizontal: MarginHorizontalProperty = MarginHorizontalProperty.Grid
    /**
     * Builds the scaffold for both the loading and the loaded screen. Only the content and the
     * optional alert dialog vary; the top bar always shows the settings title with a back button
     * wired to the same handler.
     */
    private fun iciScaffold(
        handler: EventActionHandler,
        contentProperty: IciContentProperty,
        alertDialogProperty: IciAlertDialogProperty?
    ): IciScaffoldProperty = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarPropertyMapper.title(
            title = TextProperty(settingsStrings.settingsTitle),
            button = iciTopAppBarButtonPropertyMapper.back(handler)
        ),
        iciContentProperty = contentProperty,
        alertDialogProperty = alertDialogProperty
    )

    /**
     * Loading placeholder: an empty item list with the same column count as the loaded grid, and
     * never a dialog.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler): IciScaffoldProperty = iciScaffold(
        handler = eventActionHandler,
        contentProperty = IciContentShimmerProperty(
            items = emptyList(),
            columnCount = integerResources.articleListColumn,
            marginHorizontal = marginHorizontal
        ),
        null
    )

    fun map(eventActionHandler: EventActionHandler, settingsState: SettingsState): IciScaffoldProperty {
        // A null settings means the data has not loaded yet. In that case any alert dialog held in
        // the state is not shown, because mapShimmer always passes null for it.
        val settings = settingsState.settings ?: return mapShimmer(eventActionHandler)
        return iciScaffold(
            handler = eventActionHandler,
            contentProperty = IciContentLazyVerticalGridProperty(
                lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                    items = buildActualities(settings, eventActionHandler),
                    enabled = false,
                    columns = integerResources.articleListColumn,
                    marginHorizontal = marginHorizontal
                )
            ),
            alertDialogProperty = settingsState.iciAlertDialogProperty
        )
    }

    /**
     * Produces the item list in display order: a two-unit top spacer, then the four groups. With
     * hasAccessibility and debuggable both false the list has 25 items (1 + 9 general + 5 radio +
     * 6 contact + 4 about). Each flag that is true adds one row, up to 27.
     */
    private fun buildActualities(settings: Settings, handler: EventActionHandler): List<Property> = buildList {
        add(SpacerProperty.TwoUnits)
        addAll(mapGeneralSettings(handler, settings))
        addAll(mapRadioSettings(handler))
        addAll(mapContactSettings(handler, settings))
        addAll(mapAboutSettings(handler, settings))
    }

    /**
     * Each group follows the same pattern: a title, a one-unit spacer, its rows, and a three-unit
     * spacer that separates it from the next group. This group always has six rows.
     */
    private fun mapGeneralSettings(handler: EventActionHandler, settings: Settings): List<Property> = buildList {
        add(SettingTitleProperty(label = TextProperty(settingsStrings.settingsGeneralTitle)))
        add(SpacerProperty.OneUnit)
        add(mapGeneralDepartmentSection(handler, settings))
        add(mapGeneralSecondaryDepartmentSection(handler, settings))
        add(mapGeneralNotificationSection(handler, settings.applicationInfo))
        add(mapGeneralDisplaySection(handler, settings))
        add(mapGeneralTrafficInfoSection(handler, settings))
        add(mapGeneralRGPDSection(handler))
        add(SpacerProperty.ThreeUnits)
    }

    /**
     * The main department appears both as the visible label and inside the accessibility
     * description. The click opens BoardingDepartments with false.
     */
    private fun mapGeneralDepartmentSection(handler: EventActionHandler, settings: Settings) = SettingValueProperty(
        null,
        title = TextProperty(settingsStrings.settingsDepartmentTitle),
        label = TextProperty(
            settings.mainDepartment,
            accessibilityStrings
                .accessibilitySettingsDepartmentChoice(settings.mainDepartment)
        ),
        tag = null,
        onClick = { handler.handle(Action.Navigation(NavigationElement.BoardingDepartments(false))) },
        marginHorizontal = marginHorizontal
    )

    /**
     * The label stays null when there are no secondary departments, so only the title shows. The
     * New tag appears only while secondaryFeatureIsNew is true.
     */
    internal fun mapGeneralSecondaryDepartmentSection(handler: EventActionHandler, settings: Settings) = SettingValueProperty(
        null,
        title = TextProperty(settingsStrings.settingsDepartmentSecondaryAdd),
        label = if (settings.secondaryDepartments.isEmpty()) null else {
            // joinToString uses its default separator, so departments ["Gironde", "Landes"] become
            // the label "Gironde, Landes".
            TextProperty(
                settings.secondaryDepartments.joinToString(
                    transform = { it }
                )
            )
        },
        tag = if (settings.secondaryFeatureIsNew) {
            TagProperty.New(TextProperty(settingsStrings.settingsDepartmentSecondaryNew))
        } else null,
        onClick = { handler.handle(Action.Navigation(NavigationElement.SecondaryDepartments())) },
        marginHorizontal = marginHorizontal
    )

    /**
     * Takes only ApplicationInfo because the navigation target needs the package name and uid. The
     * row has no summary label.
     */
    internal fun mapGeneralNotificationSection(handler: EventActionHandler, applicationInfo: ApplicationInfo) = SettingButtonProperty(
        null,
        title = TextProperty(settingsStrings.settingsNotificationTitle),
        label = null,
        marginHorizontal = marginHorizontal,
        onClick = { handler.handle(Action.Navigation(NavigationElement.Notifications(applicationInfo.packageName, applicationInfo.uid))) }
    )

    /**
     * The when over DisplayTheme is used as an expression with no else branch, so a new theme
     * value will not compile here until it gets a label.
     */
    internal fun mapGeneralDisplaySection(handler: EventActionHandler, settings: Settings) = SettingValueProperty(
        null,
        title = TextProperty(settingsStrings.settingsDisplayTitle),
        label = run {
            val mode = when (settings.appTheme) {
                DisplayTheme.AUTO -> settingsStrings.settingsDisplayModeAuto
                DisplayTheme.LIGHT -> settingsStrings.settingsDisplayModeLight
                DisplayTheme.NIGHT -> settingsStrings.settingsDisplayModeDark
            }
            // The chosen text is reused for the accessibility description. For example, AUTO gives
            // the auto-mode string, which is also announced as the selected option.
            TextProperty(mode, accessibilityStrings.accessibilitySettingsOptionSelected(mode))
        },
        tag = null,
        onClick = { handler.handle(Action.Navigation(NavigationElement.AppTheme)) },
        marginHorizontal = marginHorizontal
    )

    /**
     * The label follows the trafficInfo boolean: true picks the enabled summary, false the
     * disabled one. That text is also announced as the selected option.
     */
    internal fun mapGeneralTrafficInfoSection(handler: EventActionHandler, settings: Settings) = SettingValueProperty(
        null,
        title = TextProperty(settingsStrings.settingsTrafficInfoTitle),
        label = run {
            val activation = if (settings.trafficInfo) {
                settingsStrings.settingsTrafficInfoSummaryEnabled
            } else {
                settingsStrings.settingsTrafficInfoSummaryDisabled
            }
            TextProperty(activation, accessibilityStrings.accessibilitySettingsOptionSelected(activation))
        },
        tag = null,
        onClick = { handler.handle(Action.Navigation(NavigationElement.ConfigureTrafficInfo)) },
        marginHorizontal = marginHorizontal
    )

    /**
     * Fixed-text row with no state; it opens the consent screen.
     */
    internal fun mapGeneralRGPDSection(handler: EventActionHandler) = SettingButtonProperty(
        null,
        title = TextProperty(settingsStrings.settingsRgpdTitle),
        label = TextProperty(settingsStrings.settingsRgpdSummary),
        marginHorizontal = marginHorizontal,
        onClick = { handler.handle(Action.Navigation(NavigationElement.Consent)) },
    )

    /**
     * The radio group always has exactly two rows between its title spacer and closing spacer.
     */
    private fun mapRadioSettings(handler: EventActionHandler): List<Property> = buildList {
        add(SettingTitleProperty(label = TextProperty(settingsStrings.settingsRadioTitle)))
        add(SpacerProperty.OneUnit)
        add(mapRadioAlarmSection(handler))
        add(mapRadioStandbySection(handler))
        add(SpacerProperty.ThreeUnits)
    }

    /**
     * Shows the standby title and summary and navigates to NavigationElement.Standby. It is the
     * first row of the radio group.
     */
    internal fun mapRadioAlarmSection(handler: EventActionHandler) = SettingButtonProperty(
        null,
        title = TextProperty(settingsStrings.settingsStandbyTitle),
        label = TextProperty(settingsStrings.settingsStandbySummary),
        marginHorizontal = marginHorizontal,
        onClick = { handler.handle(Action.Navigation(NavigationElement.Standby)) }
    )

    /**
     * Shows the alarm title and summary and navigates to NavigationElement.Alarm. It comes after
     * the standby row.
     */
    internal fun mapRadioStandbySection(handler: EventActionHandler) = SettingButtonProperty(
        null,
        title = TextProperty(settingsStrings.settingsAlarmTitle),
        label = TextProperty(settingsStrings.settingsAlarmSummary),
        marginHorizontal = marginHorizontal,
        onClick = { handler.handle(Action.Navigation(NavigationElement.Alarm)) }
    )

    /**
     * Three fixed rows, in order: mediator e-mail, improvement e-mail and store review.
     */
    private fun mapContactSettings(handler: EventActionHandler, settings: Settings): List<Property> = buildList {
        add(SettingTitleProperty(label = TextProperty(settingsStrings.settingsContactsTitle)))
        add(SpacerProperty.OneUnit)
        add(mapContactMediatorSection(handler))
        add(mapContactImproveSection(handler, settings))
        add(mapContactReviewSection(handler, settings.applicationInfo))
        add(SpacerProperty.ThreeUnits)
    }

    /**
     * Selecting this row emits, through the handler, a navigation action that writes an e-mail to
     * the mediator (its address, subject and body come from the settings strings). The mapper
     * itself does not navigate.
     */
    internal fun mapContactMediatorSection(handler: EventActionHandler) = SettingButtonProperty(
        null,
        title = TextProperty(settingsStrings.settingsMediatorTitle),
        label = TextProperty(settingsStrings.settingsMediatorSummary),
        marginHorizontal = marginHorizontal,
        onClick = {
            handler.handle(
                Action.Navigation(
                    NavigationElement.EmailSender(
                        settingsStrings.settingsMediatorMail,
                        settingsStrings.settingsMediatorSubject,
                        settingsStrings.settingsMediatorBody,
                    ),
                ),
            )
        }
    )

    /**
     * The e-mail body is formatted inside the click lambda, so the SDK level and default locale
     * are read at click time. The version name and device info come from the Settings captured
     * when the screen was mapped. Locale.toString gives forms such as "fr_FR".
     */
    private fun mapContactImproveSection(handler: EventActionHandler, settings: Settings) = SettingButtonProperty(
        null,
        title = TextProperty(settingsStrings.settingsImproveTitle),
        label = TextProperty(settingsStrings.settingsImproveSummary),
        marginHorizontal = marginHorizontal,
        onClick = {
            val body = settingsStrings.settingsImproveBodyFormat(
                settings.applicationInfo.versionName, Build.VERSION.SDK_INT, Locale.getDefault().toString(),
                settings.deviceInfo.manufacturer, settings.deviceInfo.version
            )
            val mail = NavigationElement.EmailSender(settingsStrings.settingsImproveMail, settingsStrings.settingsImproveSubject, body)
            handler.handle(Action.Navigation(mail))
        }
    )

    /**
     * Passes only the package name to PlayStore. The notification row passes the uid as well.
     */
    internal fun mapContactReviewSection(handler: EventActionHandler, applicationInfo: ApplicationInfo) = SettingButtonProperty(
        null,
        title = TextProperty(settingsStrings.settingsReviewTitle),
        label = TextProperty(settingsStrings.settingsReviewSummary),
        marginHorizontal = marginHorizontal,
        onClick = { handler.handle(Action.Navigation(NavigationElement.PlayStore(applicationInfo.packageName))) }
    )

    /**
     * The only group with conditional rows: accessibility is added when hasAccessibility is true
     * and debug when debuggable is true. Credits is always present, so the group holds one to
     * three rows.
     */
    private fun mapAboutSettings(handler: EventActionHandler, settings: Settings): List<Property> = buildList {
        add(SettingTitleProperty(label = TextProperty(settingsStrings.settingsAboutTitle)))
        add(SpacerProperty.OneUnit)
        if (settings.hasAccessibility) {
            add(mapAboutAccessibilitySection(handler))
        }
        add(mapAboutCreditSection(handler))
        if (settings.debuggable) {
            add(mapAboutDebugSection(handler))
        }
        add(SpacerProperty.ThreeUnits)
    }

    /**
     * Added only when hasAccessibility is true; it opens the accessibility screen.
     */
    internal fun mapAboutAccessibilitySection(handler: EventActionHandler) = SettingButtonProperty(
        null,
        title = TextProperty(settingsStrings.settingsAccessibilityTitle),
        label = TextProperty(settingsStrings.settingsAccessibilitySummary),
        marginHorizontal = marginHorizontal,
        onClick = { handler.handle(Action.Navigation(NavigationElement.Accessibility)) }
    )

    /**
     * Has no label and is always present in the about group.
     */
    internal fun mapAboutCreditSection(handler: EventActionHandler) = SettingButtonProperty(
        null,
        title = TextProperty(settingsStrings.settingsCreditsTitle),
        label = null,
        marginHorizontal = marginHorizontal,
        onClick = { handler.handle(Action.Navigation(NavigationElement.Credits)) }
    )

    /**
     * Row without a label that opens the debug screen. mapAboutSettings adds it only when
     * settings.debuggable is true.
     */
    internal fun mapAboutDebugSection(handler: EventActionHandler) = SettingButtonProperty(
        null,
        title = TextProperty(settingsStrings.settingsDebugTitle),
        label = null,
        marginHorizontal = marginHorizontal,
        onClick = { handler.handle(Action.Navigation(NavigationElement.DebugApp)) }
    )
}
