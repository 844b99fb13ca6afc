/*
 * Wraps ReactiveNetwork to provide an observable stream of network connectivity states for the
 * given context.
 */
package com.talviren.radio.francebleu.android.domain.connectivity

import android.annotation.SuppressLint
import android.content.Context
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.Observable

class ConnectivityDomain(private val context: Context) {

    /**
     * This only silences the lint permission warning; no permission check happens here.
     */
    @SuppressLint("MissingPermission")
    fun observeConnectivity(): Observable<Connectivity> = ReactiveNetwork.observeNetworkConnectivity(context)
    
}
