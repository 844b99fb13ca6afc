/*
 * Holds the favorites screen's data before it is mapped to UI: a loading flag, the loaded
 * favorites list or its failure, and an optional snackbar and dialog.
 */
package com.talviren.radio.francebleu.android.present.screen.favorites

import com.talviren.radio.francebleu.android.domain.concept.models.Concept
import com.talviren.radio.francebleu.android.design.proprety.core.alertdialog.IciAlertDialogProperty
import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarProperty

data class FavoritesState(
    val isLoading: Boolean,
    val favorites: Result<List<Concept>>? = null,
    val snackBar: IciSnackBarProperty? = null,
    val alertDialog: IciAlertDialogProperty? = null
)
