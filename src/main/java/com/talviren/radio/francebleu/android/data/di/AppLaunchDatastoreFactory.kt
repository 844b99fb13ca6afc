/*
 * Builds an AppLaunchDatastore for Koin from a Context resolved out of the requesting scope, and
 * its Function2 shape lets it stand in for a definition lambda.
 */
package com.talviren.radio.francebleu.android.data.di

import android.content.Context
import com.talviren.radio.francebleu.android.data.ads.datastore.AppLaunchDatastore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppLaunchDatastoreFactory : Function2<Scope, ParametersHolder, AppLaunchDatastore> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AppLaunchDatastore =
        AppLaunchDatastore(
            scope.get<Context>(),
        )
}
