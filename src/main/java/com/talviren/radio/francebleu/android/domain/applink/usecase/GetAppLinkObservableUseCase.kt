/*
 * Exposes the app-link subject to callers; the domain is field-injected, so calling exec before
 * injection throws.
 */
package com.talviren.radio.francebleu.android.domain.applink.usecase

import com.talviren.radio.francebleu.android.domain.applink.AppLinkDomain
import io.reactivex.Observable
import javax.inject.Inject

class GetAppLinkObservableUseCase @Inject constructor() {
    @Inject lateinit var appLinkDomain: AppLinkDomain

    fun exec(): Observable<AppLinkDomain.AppLink> = appLinkDomain.appLinkObservable

}
