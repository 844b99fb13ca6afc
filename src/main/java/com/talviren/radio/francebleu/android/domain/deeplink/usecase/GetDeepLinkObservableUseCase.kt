/*
 * Returns the deep-link stream held by DeepLinkDomain, passing the same Observable through
 * unchanged on every call.
 */
package com.talviren.radio.francebleu.android.domain.deeplink.usecase

import com.talviren.radio.francebleu.android.domain.deeplink.DeepLinkDomain
import io.reactivex.Observable
import javax.inject.Inject

class GetDeepLinkObservableUseCase @Inject constructor(
    private val deepLinkDomain: DeepLinkDomain,
) {
    fun exec(): Observable<DeepLinkDomain.DeepLink> =
        deepLinkDomain.deepLinkObservable
}
