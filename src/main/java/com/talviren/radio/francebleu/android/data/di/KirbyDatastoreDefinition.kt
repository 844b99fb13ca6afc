/*
 * Supplies Koin with a factory that wraps the resolved KirbyDatasource in a KirbyDatastore.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.analytic.kirby.KirbyDatasource
import com.talviren.radio.francebleu.android.data.analytic.kirby.KirbyDatastore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KirbyDatastoreDefinition : (Scope, ParametersHolder) -> KirbyDatastore {
    /**
     * Ignores the parameter holder. Koin throws if no KirbyDatasource definition is reachable from
     * this scope.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): KirbyDatastore = KirbyDatastore(
        kirbyDatasource = scope.get<KirbyDatasource>()
    )
}
