/*
 * Label and callback; data-class equality compares the lambda by reference.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.snackbar

data class SnackAction(val label: String, val onClick: () -> Unit)
