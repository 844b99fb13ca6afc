/*
 * Immutable state for an expression details view, in which only isLoading has no default and every
 * other field starts as null. The expression field wraps a Kotlin Result, so null (nothing yet), a
 * success and a failure are three separate cases for readers of this state.
 */
package com.talviren.radio.francebleu.android.present.screen.expressiondetails

import com.talviren.radio.francebleu.android.domain.expression.model.Expression
import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarProperty
import com.talviren.radio.francebleu.android.domain.folders.model.Folder
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat

import kotlin.Result

data class ExpressionDetailsState(
    val iciSnackBar: IciSnackBarProperty? = null,
    val isLoading: Boolean,
    val playerMediaId: String? = null,
    val playerState: IciPlaybackStateCompat? = null,
    val expression: Result<Expression>? = null,
    val horoscope: Folder? = null,
    val isFavorite: Boolean? = null,
    val shareText: String? = null
)
