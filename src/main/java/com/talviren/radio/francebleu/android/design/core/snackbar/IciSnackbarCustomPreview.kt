/*
 * Holds a preview lambda that draws IciSnackbarCustom with a sample drawable, title and message.
 */
package com.talviren.radio.francebleu.android.design.core.snackbar

import androidx.compose.runtime.Composable

import com.talviren.radio.francebleu.android.design.R

private val snackbarCustomLambda: @Composable () -> Unit =
    { IciSnackbarCustom(SnackBarVisualsCustom(R.drawable.ic_android_black_24dp, "Title", "Message")) }
