package com.talviren.radio.francebleu.android.design.core.snackbar

import androidx.annotation.DrawableRes
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

/**
 * Snackbar visuals carrying an icon and a title in addition to the message.
 */
class SnackBarVisualsCustom(
    @DrawableRes val iconResId: Int,
    val title: String,
    override val message: String,
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
    override val duration: SnackbarDuration = SnackbarDuration.Short
) :
    SnackbarVisuals
