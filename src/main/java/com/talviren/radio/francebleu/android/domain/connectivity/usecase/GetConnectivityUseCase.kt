/*
 * Forwards to the connectivity domain, so each exec call builds a new stream; the field-injected
 * domain must be set before exec runs.
 */
package com.talviren.radio.francebleu.android.domain.connectivity.usecase

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.talviren.radio.francebleu.android.domain.connectivity.ConnectivityDomain
import io.reactivex.Observable
import javax.inject.Inject

class GetConnectivityUseCase @Inject constructor() {
    @Inject lateinit var connectivityDomain: ConnectivityDomain

    fun exec(): Observable<Connectivity> = connectivityDomain.observeConnectivity()

}
