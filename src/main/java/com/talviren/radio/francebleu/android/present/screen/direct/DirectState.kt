/*
 * Holds the direct screen's state in one immutable value. Only the two loading flags must be
 * supplied; all other fields default to null.
 */
package com.talviren.radio.francebleu.android.present.screen.direct

import com.talviren.radio.francebleu.android.domain.live.model.HomeLiveMetadata
import com.talviren.radio.francebleu.android.design.proprety.core.alertdialog.IciAlertDialogProperty
import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarDefaultProperty
import com.talviren.radio.francebleu.android.domain.live.model.Contact
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat

data class DirectState(
    val isLoading: Boolean,
    val isPullToRefresh: Boolean,
    val contact: Contact? = null,
    val live: Result<HomeLiveMetadata>? = null,
    val playerMediaId: String? = null,
    val playerState: IciPlaybackStateCompat? = null,
    val snackBar: IciSnackBarDefaultProperty? = null,
    val alertDialog: IciAlertDialogProperty? = null,
)
