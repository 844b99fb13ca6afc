/*
 * Sealed snackbar type; subclasses must share this package and module.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.snackbar

sealed interface IciSnackBarProperty
