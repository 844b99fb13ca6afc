/*
 * Base ViewModel owning a CompositeDisposable for subclass subscriptions; clearing the ViewModel
 * disposes them all, and subclasses must implement screen tracking.
 */
package com.talviren.radio.francebleu.android.present.screen.base

import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {

    open val disposeBag = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposeBag.clear()
    }

    /**
     * Send a tracking screen request
     **/
    abstract fun trackScreen(provenance: AppZoneProvenance?)
}
