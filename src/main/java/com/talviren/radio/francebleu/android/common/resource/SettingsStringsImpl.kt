/*
 * Provides the settings screen texts through the ResourcesProvider. Every property is read once
 * when the object is built and then stored. settingsImproveBodyFormat instead formats its text on
 * each call, so here the provider is kept as a property, unlike in the program, replay and
 * stations holders. Among the values are mail address, subject and body strings, plus a
 * confirmation message with positive and negative button labels, all returned as raw text for
 * callers to use.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * resourcesProvider is a val, so any holder of this object can also reach the provider directly.
 */
class SettingsStringsImpl(val resourcesProvider: ResourcesProvider) : StringResources.SettingsStrings {
    /**
     * Each initializer runs when the object is built, so building it makes 46 lookups before any
     * value is read. Because getString uses the varargs overload, a lone % in any of these strings
     * is treated as a format specifier and can throw at that point.
     */
    override val settingsTitle = resourcesProvider.getString(R.string.settings_title)
    override val settingsDisplayTitle = resourcesProvider.getString(R.string.settings_display_title)
    override val settingsDisplayAutoDescription =
        resourcesProvider.getString(R.string.settings_display_auto_description)
    override val settingsDisplayModeLight =
        resourcesProvider.getString(R.string.settings_display_mode_light)
    override val settingsDisplayModeDark =
        resourcesProvider.getString(R.string.settings_display_mode_dark)
    override val settingsDisplayModeAuto =
        resourcesProvider.getString(R.string.settings_display_mode_auto)
    override val settingsAccessibilityTitle =
        resourcesProvider.getString(R.string.settings_accessibility_title)
    override val settingsGeneralTitle = resourcesProvider.getString(R.string.settings_general_title)
    override val settingsDepartmentTitle =
        resourcesProvider.getString(R.string.settings_department_title)
    /**
     * Both the add and the new variant of the secondary department label are stored. This class
     * does not decide which one applies.
     */
    override val settingsDepartmentSecondaryAdd =
        resourcesProvider.getString(R.string.settings_department_secondary_add)
    override val settingsDepartmentSecondaryNew =
        resourcesProvider.getString(R.string.settings_department_secondary_new)
    override val settingsNotificationTitle =
        resourcesProvider.getString(R.string.settings_notification_title)
    override val settingsTrafficInfoTitle =
        resourcesProvider.getString(R.string.settings_traffic_info_title)
    /**
     * The enabled and disabled summaries are both resolved up front. The caller chooses between
     * them by the current setting.
     */
    override val settingsTrafficInfoSummaryEnabled =
        resourcesProvider.getString(R.string.settings_traffic_info_summary_enabled)
    override val settingsTrafficInfoSummaryDisabled =
        resourcesProvider.getString(R.string.settings_traffic_info_summary_disabled)
    override val settingsTrafficInfoHeadingTitle =
        resourcesProvider.getString(R.string.settings_traffic_info_heading_title)
    override val settingsTrafficInfoHeadingSummary =
        resourcesProvider.getString(R.string.settings_traffic_info_heading_summary)
    override val settingsTrafficInfoEnableTitle =
        resourcesProvider.getString(R.string.settings_traffic_info_enable_title)
    override val settingsTrafficInfoTollTitle =
        resourcesProvider.getString(R.string.settings_traffic_info_toll_title)
    override val settingsOptionsTitle = resourcesProvider.getString(R.string.settings_options_title)
    override val settingsRgpdTitle = resourcesProvider.getString(R.string.settings_rgpd_title)
    override val settingsRgpdSummary = resourcesProvider.getString(R.string.settings_rgpd_summary)
    override val settingsRadioTitle = resourcesProvider.getString(R.string.settings_radio_title)
    override val settingsAlarmTitle = resourcesProvider.getString(R.string.settings_alarm_title)
    override val settingsAlarmSummary = resourcesProvider.getString(R.string.settings_alarm_summary)
    override val settingsStandbyTitle = resourcesProvider.getString(R.string.settings_standby_title)
    override val settingsStandbySummary =
        resourcesProvider.getString(R.string.settings_standby_summary)
    override val settingsContactsTitle = resourcesProvider.getString(R.string.settings_contacts_title)
    override val settingsMediatorTitle =
        resourcesProvider.getString(R.string.settings_mediator_title)
    override val settingsMediatorSummary =
        resourcesProvider.getString(R.string.settings_mediator_summary)
    override val settingsImproveTitle = resourcesProvider.getString(R.string.settings_improve_title)
    override val settingsImproveSummary =
        resourcesProvider.getString(R.string.settings_improve_summary)
    override val settingsReviewTitle = resourcesProvider.getString(R.string.settings_review_title)
    override val settingsReviewSummary =
        resourcesProvider.getString(R.string.settings_review_summary)
    override val settingsAboutTitle = resourcesProvider.getString(R.string.settings_about_title)
    /**
     * Declared away from settingsAccessibilityTitle. Declaration order here only sets the order of
     * initialization, not how the interface exposes the values.
     */
    override val settingsAccessibilitySummary =
        resourcesProvider.getString(R.string.settings_accessibility_summary)
    override val settingsCreditsTitle = resourcesProvider.getString(R.string.settings_credits_title)
    override val settingsDebugTitle = resourcesProvider.getString(R.string.settings_debug_title)
    /**
     * Mail address, subject and body come from string resources, so like any translated text they
     * can differ per locale.
     */
    override val settingsMediatorMail = resourcesProvider.getString(R.string.settings_mediator_mail)
    override val settingsMediatorSubject =
        resourcesProvider.getString(R.string.settings_mediator_subject)
    override val settingsMediatorBody = resourcesProvider.getString(R.string.settings_mediator_body)
    /**
     * Unlike the mediator mail, the improve mail has no fixed body property. Its body is built by
     * settingsImproveBodyFormat from device details.
     */
    override val settingsImproveMail = resourcesProvider.getString(R.string.settings_improve_mail)
    override val settingsImproveSubject =
        resourcesProvider.getString(R.string.settings_improve_subject)
    /**
     * The message and the two button labels are read together here. The dialog code that uses them
     * decides which action each label triggers.
     */
    override val settingsDepartmentChangeMessage =
        resourcesProvider.getString(R.string.settings_department_change_message)
    override val settingsDepartmentChangePositive =
        resourcesProvider.getString(R.string.settings_department_change_positive)
    override val settingsDepartmentChangeNegative =
        resourcesProvider.getString(R.string.settings_department_change_negative)

    /**
     * Builds the text on every call rather than when the object is built. Null arguments are
     * allowed, and String.format prints a null under %s as the word null, so a null manufacturer,
     * for example, shows as null in the body.
     */
    override fun settingsImproveBodyFormat(
        version: String?,
        sdkVersion: Int,
        locale: String?,
        manufacturer: String?,
        androidVersion: String?
    ): String {
        // Argument order must match the placeholders in settings_improve_body_format: version,
        // sdkVersion, locale, manufacturer, androidVersion. sdkVersion is an Int, so its placeholder must
        // accept an integer, such as %d or %s. A %d paired with a String throws
        // IllegalFormatConversionException. More placeholders than the five values throws
        // MissingFormatArgumentException, while extra values are ignored.
        return resourcesProvider.getString(
            R.string.settings_improve_body_format,
            version,
            sdkVersion,
            locale,
            manufacturer,
            androidVersion
        )
    }

}
