/*
 * Immutable state for the home screen, bundling loaded home content, loading flags, a
 * scroll-to-top request, current playback info and optional snackbar or dialog to show.
 */
package com.talviren.radio.francebleu.android.present.screen.home

import com.talviren.radio.francebleu.android.domain.home.model.Home
import com.talviren.radio.francebleu.android.design.proprety.core.alertdialog.IciAlertDialogProperty
import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarProperty
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat

/**
 * A null home means no Result has been set yet, unlike a failed Result; isLoading and
 * isPullToRefresh have no defaults, so every construction must pass them.
 */
data class HomeState(
    val home: Result<Home>? = null,
    val isLoading: Boolean,
    val isPullToRefresh: Boolean,
    val scrollToTop: Boolean = false,
    val playerState: IciPlaybackStateCompat? = null,
    val playingMediaId: String? = null,
    val snackBar: IciSnackBarProperty? = null,
    val alertDialog: IciAlertDialogProperty? = null,
)
