/*
 * Builds a RegionsDatastore from the Android Context and the Gson instance that are registered in
 * the Koin scope.
 */
package com.talviren.radio.francebleu.android.data.di

import android.content.Context
import com.google.gson.Gson
import com.talviren.radio.francebleu.android.data.region.datastore.RegionsDatastore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegionsDatastoreDefinition : (Scope, ParametersHolder) -> RegionsDatastore {
    /**
     * Needs a Context definition in the graph. Runtime parameters are ignored.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): RegionsDatastore = RegionsDatastore(
        context = scope.get<Context>(),
        gson = scope.get<Gson>()
    )
}
