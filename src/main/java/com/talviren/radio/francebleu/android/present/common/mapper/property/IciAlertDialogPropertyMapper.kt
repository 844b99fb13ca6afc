package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.alertdialog.IciAlertDialogProperty
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Builds the app's alert dialogs. Each one takes its texts from the string group of its own
 * screen, and the caller supplies the button callbacks.
 */
class IciAlertDialogPropertyMapper(
    private val commonStrings: StringResources.CommonStrings,
    private val homeLiveStrings: StringResources.HomeLiveStrings,
    private val directStrings: StringResources.DirectStrings,
    private val favoritesStrings: StringResources.FavoritesStrings,
    private val settingsStrings: StringResources.SettingsStrings,
    private val newsStrings: StringResources.NewsStrings,
) {
    fun homeDisableTraffic(
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ) = IciAlertDialogProperty(
        title = TextProperty(homeLiveStrings.homeDisableTrafficTitle),
        message = TextProperty(homeLiveStrings.homeDisableTrafficMessage),
        negative = TextProperty(homeLiveStrings.homeDisableTrafficCancel),
        positive = TextProperty(homeLiveStrings.homeDisableTrafficConfirmation),
        onPositive = onPositive,
        onNegative = onNegative,
    )

    /**
     * Two-button form: negative and positive texts pair with onNegative and onPositive, so keep
     * the texts and callbacks matched when reordering.
     */
    fun ftvExternalPlayInformation(
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ) = IciAlertDialogProperty(
        title = TextProperty(directStrings.directFtvExternalLinkTitle),
        message = TextProperty(directStrings.directFtvExternalLinkMessage),
        negative = TextProperty(directStrings.directFtvExternalLinkNegative),
        positive = TextProperty(directStrings.directFtvExternalLinkPositive),
        onPositive = onPositive,
        onNegative = onNegative,
    )

    /**
     * A single-button dialog: no positive text or callback is set, and the common back label
     * closes it through onNegative.
     */
    fun favoriteConceptLimitReached(
        onDismiss: () -> Unit,
    ) = IciAlertDialogProperty(
        title = TextProperty(favoritesStrings.favoritesLimitReachedTitle),
        message = TextProperty(favoritesStrings.favoritesLimitReachedMessage),
        negative = TextProperty(commonStrings.backDefault),
        onNegative = onDismiss,
    )

    /**
     * The only dialog here with no title, just a message and two buttons.
     */
    fun settingsDepartmentSecondariesChanged(
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ) = IciAlertDialogProperty(
        message = TextProperty(settingsStrings.settingsDepartmentChangeMessage),
        negative = TextProperty(settingsStrings.settingsDepartmentChangeNegative),
        positive = TextProperty(settingsStrings.settingsDepartmentChangePositive),
        onPositive = onPositive,
        onNegative = onNegative,
    )

    /**
     * The same single-button form, but with its own button label instead of the common back text.
     */
    fun departmentSecondaryLimitReached(
        onDismiss: () -> Unit,
    ) = IciAlertDialogProperty(
        title = TextProperty(newsStrings.newsSelectionLimitReachedTitle),
        message = TextProperty(newsStrings.newsSelectionLimitReachedMessage),
        negative = TextProperty(newsStrings.newsSelectionLimitReachedButton),
        onNegative = onDismiss,
    )

    fun primaryDepartmentChange(
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ) = IciAlertDialogProperty(
        title = TextProperty(newsStrings.newsSelectionPrimaryChangeTitle),
        message = TextProperty(newsStrings.newsSelectionPrimaryChangeMessage),
        negative = TextProperty(newsStrings.newsSelectionPrimaryChangeNegative),
        positive = TextProperty(newsStrings.newsSelectionPrimaryChangePositive),
        onPositive = onPositive,
        onNegative = onNegative,
    )
}
