package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Labels are resolved once in the constructor and cached, so each getter returns the same text for
 * the life of the instance. The provider is kept as a property because the improve body takes
 * arguments and is formatted on each call.
 */
class SettingsStringsImpl(val resourcesProvider: ResourcesProvider) : StringResources.SettingsStrings {
    /**
     * A resource that cannot be found throws here, so one bad key stops the whole settings string
     * set from being built.
     */
    private val settingsTitle = resourcesProvider.getString(R.string.settings_title)
    private val settingsDisplayTitle = resourcesProvider.getString(R.string.settings_display_title)
    private val settingsDisplayAutoDescription =
        resourcesProvider.getString(R.string.settings_display_auto_description)
    private val settingsDisplayModeLight =
        resourcesProvider.getString(R.string.settings_display_mode_light)
    private val settingsDisplayModeDark =
        resourcesProvider.getString(R.string.settings_display_mode_dark)
    private val settingsDisplayModeAuto =
        resourcesProvider.getString(R.string.settings_display_mode_auto)
    private val settingsAccessibilityTitle =
        resourcesProvider.getString(R.string.settings_accessibility_title)
    private val settingsGeneralTitle = resourcesProvider.getString(R.string.settings_general_title)
    private val settingsDepartmentTitle =
        resourcesProvider.getString(R.string.settings_department_title)
    private val settingsDepartmentSecondaryAdd =
        resourcesProvider.getString(R.string.settings_department_secondary_add)
    private val settingsDepartmentSecondaryNew =
        resourcesProvider.getString(R.string.settings_department_secondary_new)
    private val settingsNotificationTitle =
        resourcesProvider.getString(R.string.settings_notification_title)
    private val settingsTrafficInfoTitle =
        resourcesProvider.getString(R.string.settings_traffic_info_title)
    /**
     * Both traffic info summaries are read up front. The caller picks enabled or disabled, and
     * this class keeps no state about it.
     */
    private val settingsTrafficInfoSummaryEnabled =
        resourcesProvider.getString(R.string.settings_traffic_info_summary_enabled)
    private val settingsTrafficInfoSummaryDisabled =
        resourcesProvider.getString(R.string.settings_traffic_info_summary_disabled)
    private val settingsTrafficInfoHeadingTitle =
        resourcesProvider.getString(R.string.settings_traffic_info_heading_title)
    private val settingsTrafficInfoHeadingSummary =
        resourcesProvider.getString(R.string.settings_traffic_info_heading_summary)
    private val settingsTrafficInfoEnableTitle =
        resourcesProvider.getString(R.string.settings_traffic_info_enable_title)
    private val settingsTrafficInfoTollTitle =
        resourcesProvider.getString(R.string.settings_traffic_info_toll_title)
    private val settingsOptionsTitle = resourcesProvider.getString(R.string.settings_options_title)
    private val settingsRgpdTitle = resourcesProvider.getString(R.string.settings_rgpd_title)
    private val settingsRgpdSummary = resourcesProvider.getString(R.string.settings_rgpd_summary)
    private val settingsRadioTitle = resourcesProvider.getString(R.string.settings_radio_title)
    private val settingsAlarmTitle = resourcesProvider.getString(R.string.settings_alarm_title)
    private val settingsAlarmSummary = resourcesProvider.getString(R.string.settings_alarm_summary)
    private val settingsStandbyTitle = resourcesProvider.getString(R.string.settings_standby_title)
    private val settingsStandbySummary =
        resourcesProvider.getString(R.string.settings_standby_summary)
    private val settingsContactsTitle = resourcesProvider.getString(R.string.settings_contacts_title)
    private val settingsMediatorTitle =
        resourcesProvider.getString(R.string.settings_mediator_title)
    private val settingsMediatorSummary =
        resourcesProvider.getString(R.string.settings_mediator_summary)
    private val settingsImproveTitle = resourcesProvider.getString(R.string.settings_improve_title)
    private val settingsImproveSummary =
        resourcesProvider.getString(R.string.settings_improve_summary)
    private val settingsReviewTitle = resourcesProvider.getString(R.string.settings_review_title)
    private val settingsReviewSummary =
        resourcesProvider.getString(R.string.settings_review_summary)
    private val settingsAboutTitle = resourcesProvider.getString(R.string.settings_about_title)
    private val settingsAccessibilitySummary =
        resourcesProvider.getString(R.string.settings_accessibility_summary)
    private val settingsCreditsTitle = resourcesProvider.getString(R.string.settings_credits_title)
    private val settingsDebugTitle = resourcesProvider.getString(R.string.settings_debug_title)
    /**
     * Mail address, subject and body are returned exactly as stored in resources. No encoding for
     * a mail link is applied here.
     */
    private val settingsMediatorMail = resourcesProvider.getString(R.string.settings_mediator_mail)
    private val settingsMediatorSubject =
        resourcesProvider.getString(R.string.settings_mediator_subject)
    private val settingsMediatorBody = resourcesProvider.getString(R.string.settings_mediator_body)
    /**
     * The improve mail has a fixed subject, but its body comes from settingsImproveBodyFormat
     * because it takes arguments.
     */
    private val settingsImproveMail = resourcesProvider.getString(R.string.settings_improve_mail)
    private val settingsImproveSubject =
        resourcesProvider.getString(R.string.settings_improve_subject)
    private val settingsDepartmentChangeMessage =
        resourcesProvider.getString(R.string.settings_department_change_message)
    private val settingsDepartmentChangePositive =
        resourcesProvider.getString(R.string.settings_department_change_positive)
    private val settingsDepartmentChangeNegative =
        resourcesProvider.getString(R.string.settings_department_change_negative)

    /**
     * These getters only hand back the cached fields and do no lookup of their own.
     */
    override fun getSettingsTitle(): String = settingsTitle
    override fun getSettingsDisplayTitle(): String = settingsDisplayTitle
    override fun getSettingsDisplayAutoDescription(): String = settingsDisplayAutoDescription
    override fun getSettingsDisplayModeLight(): String = settingsDisplayModeLight
    override fun getSettingsDisplayModeDark(): String = settingsDisplayModeDark
    override fun getSettingsDisplayModeAuto(): String = settingsDisplayModeAuto
    override fun getSettingsAccessibilityTitle(): String = settingsAccessibilityTitle
    override fun getSettingsGeneralTitle(): String = settingsGeneralTitle
    override fun getSettingsDepartmentTitle(): String = settingsDepartmentTitle
    override fun getSettingsDepartmentSecondaryAdd(): String = settingsDepartmentSecondaryAdd
    override fun getSettingsDepartmentSecondaryNew(): String = settingsDepartmentSecondaryNew
    override fun getSettingsNotificationTitle(): String = settingsNotificationTitle
    override fun getSettingsTrafficInfoTitle(): String = settingsTrafficInfoTitle
    override fun getSettingsTrafficInfoSummaryEnabled(): String = settingsTrafficInfoSummaryEnabled
    override fun getSettingsTrafficInfoSummaryDisabled(): String = settingsTrafficInfoSummaryDisabled
    override fun getSettingsTrafficInfoHeadingTitle(): String = settingsTrafficInfoHeadingTitle
    override fun getSettingsTrafficInfoHeadingSummary(): String = settingsTrafficInfoHeadingSummary
    override fun getSettingsTrafficInfoEnableTitle(): String = settingsTrafficInfoEnableTitle
    override fun getSettingsTrafficInfoTollTitle(): String = settingsTrafficInfoTollTitle
    override fun getSettingsOptionsTitle(): String = settingsOptionsTitle
    override fun getSettingsRgpdTitle(): String = settingsRgpdTitle
    override fun getSettingsRgpdSummary(): String = settingsRgpdSummary
    override fun getSettingsRadioTitle(): String = settingsRadioTitle
    override fun getSettingsAlarmTitle(): String = settingsAlarmTitle
    override fun getSettingsAlarmSummary(): String = settingsAlarmSummary
    override fun getSettingsStandbyTitle(): String = settingsStandbyTitle
    override fun getSettingsStandbySummary(): String = settingsStandbySummary
    override fun getSettingsContactsTitle(): String = settingsContactsTitle
    override fun getSettingsMediatorTitle(): String = settingsMediatorTitle
    override fun getSettingsMediatorSummary(): String = settingsMediatorSummary
    override fun getSettingsImproveTitle(): String = settingsImproveTitle
    override fun getSettingsImproveSummary(): String = settingsImproveSummary
    override fun getSettingsReviewTitle(): String = settingsReviewTitle
    override fun getSettingsReviewSummary(): String = settingsReviewSummary
    override fun getSettingsAboutTitle(): String = settingsAboutTitle
    override fun getSettingsAccessibilitySummary(): String = settingsAccessibilitySummary
    override fun getSettingsCreditsTitle(): String = settingsCreditsTitle
    override fun getSettingsDebugTitle(): String = settingsDebugTitle
    override fun getSettingsMediatorMail(): String = settingsMediatorMail
    override fun getSettingsMediatorSubject(): String = settingsMediatorSubject
    override fun getSettingsMediatorBody(): String = settingsMediatorBody
    override fun getSettingsImproveMail(): String = settingsImproveMail
    override fun getSettingsImproveSubject(): String = settingsImproveSubject
    /**
     * Formatted on every call rather than cached, since the arguments can differ between calls.
     */
    override fun settingsImproveBodyFormat(
        name: String,
        apiLevel: Int,
        manufacturer: String,
        model: String,
        version: String
    ): String {
        // Argument order must match the placeholders in settings_improve_body_format: name,
        // apiLevel, manufacturer, model, version. apiLevel is an Int, so its placeholder must
        // accept an integer, such as %d or %s. A %d paired with a String throws
        // IllegalFormatConversionException. More placeholders than the five values throws
        // MissingFormatArgumentException, while extra values are ignored.
        return resourcesProvider.getString(
            R.string.settings_improve_body_format,
            name,
            apiLevel,
            manufacturer,
            model,
            version
        )
    }

    override fun getSettingsDepartmentChangeMessage(): String = settingsDepartmentChangeMessage
    override fun getSettingsDepartmentChangePositive(): String = settingsDepartmentChangePositive
    override fun getSettingsDepartmentChangeNegative(): String = settingsDepartmentChangeNegative
}
