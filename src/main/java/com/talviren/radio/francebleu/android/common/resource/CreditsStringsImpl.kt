/*
 * Resolves the credits-screen texts for StringResources.CreditsStrings through ResourcesProvider.
 * Each fixed text is looked up once, while the object is built, in declaration order.
 * creditsVersion is the only member resolved per call, and it takes the version text as its
 * argument.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class CreditsStringsImpl(
    private val resourcesProvider: ResourcesProvider
) : StringResources.CreditsStrings {
    override val creditsTitle: String =
        resourcesProvider.getString(R.string.credits_title)
    /**
     * The version arrives already as a String, so any formatting of a version number has to happen
     * before this call.
     */
    override fun creditsVersion(version: String): String =
        resourcesProvider.getString(R.string.credits_version, version)
    override val creditsEditors: String =
        resourcesProvider.getString(R.string.credits_editors)
    override val creditsEditorFtv: String =
        resourcesProvider.getString(R.string.credits_editor_ftv)
    override val creditsEditorRf: String =
        resourcesProvider.getString(R.string.credits_editor_rf)
    override val creditsPhotosContent: String =
        resourcesProvider.getString(R.string.credits_photos_content)
    override val creditsGeneralConditionsUse: String =
        resourcesProvider.getString(R.string.credits_general_conditions_use)
    override val creditsLegalNotice: String =
        resourcesProvider.getString(R.string.credits_legal_notice)
    override val creditsPrivacy: String =
        resourcesProvider.getString(R.string.credits_privacy)
    /**
     * These two values come from string resources like every other member here. They change only
     * when the resource is edited, not through this class.
     */
    override val creditsLegalNoticeUrl: String =
        resourcesProvider.getString(R.string.credits_legal_notice_url)
    override val creditsLegalPrivacyUrl: String =
        resourcesProvider.getString(R.string.credits_legal_privacy_url)
    override val creditsLicenses: String =
        resourcesProvider.getString(R.string.credits_licenses)
    override val creditsLicensesClose: String =
        resourcesProvider.getString(R.string.credits_licenses_close)
}
