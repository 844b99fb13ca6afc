package com.talviren.radio.francebleu.android.design.proprety.core.alertdialog

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * Alert dialog property
 */
data class IciAlertDialogProperty(
    val title: TextProperty? = null,
    val text: TextProperty? = null,
    val positiveButtonText: TextProperty? = null,
    val negativeButtonText: TextProperty? = null,
    val onPositive: (() -> Unit)? = null,
    val onNegative: (() -> Unit),
)
