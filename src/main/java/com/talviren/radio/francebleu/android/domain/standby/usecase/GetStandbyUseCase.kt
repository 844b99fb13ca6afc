/*
 * Exposes the domain's standby subject, so callers get the current countdown state at once and
 * every later change.
 */
package com.talviren.radio.francebleu.android.domain.standby.usecase

import com.talviren.radio.francebleu.android.domain.standby.StandbyDomain
import com.talviren.radio.francebleu.android.domain.standby.model.Standby
import io.reactivex.Observable
import javax.inject.Inject

class GetStandbyUseCase @Inject constructor(private val standbyDomain: StandbyDomain) {
    fun exec(): Observable<Standby> = standbyDomain.standby
}
