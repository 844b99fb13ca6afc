/*
 * Forwards a diffusion id unchanged to ShareDomain's email share handler. It keeps no state and
 * returns nothing.
 */
package com.talviren.radio.francebleu.android.domain.share.usecase

import com.talviren.radio.francebleu.android.domain.share.ShareDomain
import javax.inject.Inject

class HandleDiffusionEmailShareUseCase @Inject constructor(
    private val shareDomain: ShareDomain
) {

    fun exec(diffusionId: String) {
        shareDomain.handleDiffusionEmailShare(diffusionId)
    }
}
