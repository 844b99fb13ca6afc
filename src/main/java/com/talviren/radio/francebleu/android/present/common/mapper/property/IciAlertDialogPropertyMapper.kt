/*
 * Builds the alert dialog properties used across screens, with one factory method per situation.
 * Each method pairs localized strings from the injected string groups with the callbacks the
 * caller supplies. Confirmation dialogs set both buttons and wire onPositive and onNegative, while
 * limit notices set only the negative button and route onDismiss to it. The mapper holds no state,
 * so each call returns a new property.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.alertdialog.IciAlertDialogProperty
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Each string group is read only when its dialog is built, and commonStrings supplies only the
 * back button of the favorites limit notice.
 */
class IciAlertDialogPropertyMapper(
    private val commonStrings: StringResources.CommonStrings,
    private val homeLiveStrings: StringResources.HomeLiveStrings,
    private val directStrings: StringResources.DirectStrings,
    private val favoritesStrings: StringResources.FavoritesStrings,
    private val settingsStrings: StringResources.SettingsStrings,
    private val newsStrings: StringResources.NewsStrings,
) {
    /**
     * The dialog only labels and forwards the caller's lambdas, and any work done on confirm or
     * cancel lives in them.
     */
    fun homeDisableTraffic(
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ) = IciAlertDialogProperty(
        title = TextProperty(homeLiveStrings.homeDisableTrafficTitle),
        text = TextProperty(homeLiveStrings.homeDisableTrafficMessage),
        negativeButtonText = TextProperty(homeLiveStrings.homeDisableTrafficCancel),
        positiveButtonText = TextProperty(homeLiveStrings.homeDisableTrafficConfirmation),
        onPositive = onPositive,
        onNegative = onNegative,
    )

    fun ftvExternalPlayInformation(
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ) = IciAlertDialogProperty(
        title = TextProperty(directStrings.directFtvExternalLinkTitle),
        text = TextProperty(directStrings.directFtvExternalLinkMessage),
        negativeButtonText = TextProperty(directStrings.directFtvExternalLinkNegative),
        positiveButtonText = TextProperty(directStrings.directFtvExternalLinkPositive),
        onPositive = onPositive,
        onNegative = onNegative,
    )

    /**
     * Single-button notice: it passes no positive text or callback, so those properties keep
     * whatever defaults IciAlertDialogProperty declares, and the caller's onDismiss backs the back
     * button.
     */
    fun favoriteConceptLimitReached(
        onDismiss: () -> Unit,
    ) = IciAlertDialogProperty(
        title = TextProperty(favoritesStrings.favoritesLimitReachedTitle),
        text = TextProperty(favoritesStrings.favoritesLimitReachedMessage),
        negativeButtonText = TextProperty(commonStrings.backDefault),
        onNegative = onDismiss,
    )

    /**
     * The only factory here that passes no title, so the title falls back to the property's
     * default.
     */
    fun settingsDepartmentSecondariesChanged(
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ) = IciAlertDialogProperty(
        text = TextProperty(settingsStrings.settingsDepartmentChangeMessage),
        negativeButtonText = TextProperty(settingsStrings.settingsDepartmentChangeNegative),
        positiveButtonText = TextProperty(settingsStrings.settingsDepartmentChangePositive),
        onPositive = onPositive,
        onNegative = onNegative,
    )

    /**
     * Same single-button shape as the favorites notice, but the button label comes from the news
     * strings instead of the common back text.
     */
    fun departmentSecondaryLimitReached(
        onDismiss: () -> Unit,
    ) = IciAlertDialogProperty(
        title = TextProperty(newsStrings.newsSelectionLimitReachedTitle),
        text = TextProperty(newsStrings.newsSelectionLimitReachedMessage),
        negativeButtonText = TextProperty(newsStrings.newsSelectionLimitReachedButton),
        onNegative = onDismiss,
    )

    /**
     * Two-button confirmation for changing the primary department, with every text taken from the
     * news strings.
     */
    fun primaryDepartmentChange(
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ) = IciAlertDialogProperty(
        title = TextProperty(newsStrings.newsSelectionPrimaryChangeTitle),
        text = TextProperty(newsStrings.newsSelectionPrimaryChangeMessage),
        negativeButtonText = TextProperty(newsStrings.newsSelectionPrimaryChangeNegative),
        positiveButtonText = TextProperty(newsStrings.newsSelectionPrimaryChangePositive),
        onPositive = onPositive,
        onNegative = onNegative,
    )
}
