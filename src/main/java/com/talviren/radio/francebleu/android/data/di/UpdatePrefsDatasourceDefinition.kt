/*
 * Koin definition creating an UpdatePrefsDatasource from the scope's Context. Injection parameters
 * are ignored, and a missing Context definition makes resolution fail.
 */
package com.talviren.radio.francebleu.android.data.di

import android.content.Context

import com.talviren.radio.francebleu.android.data.update.datasource.UpdatePrefsDatasource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdatePrefsDatasourceDefinition : Function2<Scope, ParametersHolder, UpdatePrefsDatasource> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): UpdatePrefsDatasource = UpdatePrefsDatasource(
        scope.get<Context>(),
    )
}
