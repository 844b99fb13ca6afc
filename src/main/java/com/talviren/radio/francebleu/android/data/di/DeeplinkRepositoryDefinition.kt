/*
 * Constructs the deeplink repository for Koin from two datastores resolved out of the given scope,
 * one for deeplinks and one for app links.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.deeplink.DeeplinkRepositoryImpl
import com.talviren.radio.francebleu.android.data.deeplink.datastore.HandleAppLinkDatastore
import com.talviren.radio.francebleu.android.data.deeplink.datastore.HandleDeeplinkDatastore
import com.talviren.radio.francebleu.android.domain.deeplink.DeeplinkRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeeplinkRepositoryDefinition : (Scope, ParametersHolder) -> DeeplinkRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): DeeplinkRepository {
        // The deeplink datastore goes first and the app-link one second, matching the
        // constructor's parameter order; either missing definition makes Koin throw.
        return DeeplinkRepositoryImpl(scope.get<HandleDeeplinkDatastore>(), scope.get<HandleAppLinkDatastore>())
    }
}
