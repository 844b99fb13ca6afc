/*
 * Passes ShareDomain's share Intent stream straight to callers, adding no mapping, threading or
 * error handling.
 */
package com.talviren.radio.francebleu.android.domain.share.usecase

import android.content.Intent
import com.talviren.radio.francebleu.android.domain.share.ShareDomain
import io.reactivex.Observable
import javax.inject.Inject

class GetShareIntentUseCase @Inject constructor(
    private val shareDomain: ShareDomain
) {

    fun exec(): Observable<Intent> {
        return shareDomain.getShareIntent()
    }
}
