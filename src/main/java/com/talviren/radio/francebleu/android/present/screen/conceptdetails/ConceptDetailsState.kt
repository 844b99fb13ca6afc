/*
 * Immutable screen state that bundles the loaded concept audios, a paged list of expressions,
 * favorite and player status, and one-off UI events such as a snackbar, dialog or share text.
 */
package com.talviren.radio.francebleu.android.present.screen.conceptdetails

import com.talviren.radio.francebleu.android.design.proprety.core.alertdialog.IciAlertDialogProperty
import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarProperty
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.concept.models.ConceptAudios
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat

/**
 * Only isLoading is required and every other field defaults to null; for the Result fields, null
 * means no load has finished yet, while a Result carries success or failure, and a success may
 * itself hold null.
 */
data class ConceptDetailsState(
    val isLoading: Boolean,
    val iciSnackBar: IciSnackBarProperty? = null,
    val conceptAudios: Result<ConceptAudios?>? = null,
    val expressions: List<Audio>? = null,
    val nextExpressionsResult: Result<ConceptAudios?>? = null,
    val nextExpressionsKey: String? = null,
    val isFavorite: Boolean? = null,
    val playerMediaId: String? = null,
    val playerState: IciPlaybackStateCompat? = null,
    val alertDialog: IciAlertDialogProperty? = null,
    val shareText: String? = null,
)
