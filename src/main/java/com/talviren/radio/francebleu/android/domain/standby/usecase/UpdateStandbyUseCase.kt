/*
 * Pushes a new standby state into the domain and returns the same stream, so callers can follow
 * the countdown it starts.
 */
package com.talviren.radio.francebleu.android.domain.standby.usecase

import com.talviren.radio.francebleu.android.domain.standby.StandbyDomain
import com.talviren.radio.francebleu.android.domain.standby.model.Standby
import io.reactivex.Observable
import javax.inject.Inject

class UpdateStandbyUseCase @Inject constructor(private val standbyDomain: StandbyDomain) {
    fun exec(standby: Standby): Observable<Standby> = standbyDomain.updateStandby(standby)
}
