/*
 * Starts Kirby player tracking by delegating to KirbyDomain; the caller must keep the returned
 * subscription and dispose it.
 */
package com.talviren.radio.francebleu.android.domain.kirby

import io.reactivex.disposables.Disposable
import javax.inject.Inject

class StartKirbyPlayerTracking @Inject constructor(
    private val kirbyDomain: KirbyDomain
) {
    fun exec(): Disposable {
        return kirbyDomain.subscribeToPlayerState()
    }
}
