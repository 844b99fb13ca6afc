/*
 * Immutable UI state for the settings screen.
 */
package com.talviren.radio.francebleu.android.present.screen.settings

import com.talviren.radio.francebleu.android.design.proprety.core.alertdialog.IciAlertDialogProperty
import com.talviren.radio.francebleu.android.domain.settings.model.Settings

/**
 * settings must always be passed, even when it is null; the alert dialog property defaults to
 * null.
 */
data class SettingsState(
    val settings: Settings?,
    val iciAlertDialogProperty: IciAlertDialogProperty? = null,
)
