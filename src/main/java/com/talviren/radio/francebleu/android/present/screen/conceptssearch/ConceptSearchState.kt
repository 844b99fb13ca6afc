/*
 * Immutable snapshot that ConceptSearchScreenMapper.map reads to choose between loading, error and
 * results. Only isLoading and query must be supplied. The other fields default to an empty list,
 * null error, dialog and snack bar, and FocusRequesterProperty.None.
 */
package com.talviren.radio.francebleu.android.present.screen.conceptssearch

import com.talviren.radio.francebleu.android.design.proprety.core.alertdialog.IciAlertDialogProperty
import com.talviren.radio.francebleu.android.design.proprety.core.requester.FocusRequesterProperty
import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarProperty
import com.talviren.radio.francebleu.android.domain.concept.models.SearchLetterConcept

data class ConceptSearchState(
    val isLoading: Boolean,
    val query: String,
    val concepts: List<SearchLetterConcept> = emptyList(),
    val error: Throwable? = null,
    val alertDialog: IciAlertDialogProperty? = null,
    val snackBar: IciSnackBarProperty? = null,
    val searchFocusRequester: FocusRequesterProperty = FocusRequesterProperty.None,
)
