/*
 * Enriches replay details with share text that ShareUseCase builds from the title and share URL,
 * returning a copy instead of changing the input.
 */
package com.talviren.radio.francebleu.android.domain.ftvreplay.usecase

import com.talviren.radio.francebleu.android.domain.actuality.model.SourceType
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayDetails
import com.talviren.radio.francebleu.android.domain.share.usecase.ShareUseCase

class ConsolidateFtvReplayDetailsUseCase internal constructor(
    private val shareUseCase: ShareUseCase,
) {
    fun invoke(ftvReplayDetails: FtvReplayDetails): FtvReplayDetails {
        // With no share URL this stays null, so the copy clears any shareText the input already
        // had.
        val share = ftvReplayDetails.shareUrl?.let { shareUrl ->
            shareUseCase.share(
                title = ftvReplayDetails.title,
                path = shareUrl,
                sourceType = SourceType.FRANCE_TV
            )
        }

        return ftvReplayDetails.copy(
            shareText = share
        )
    }
}
