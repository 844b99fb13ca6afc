/*
 * Supplies Koin with a factory that wraps the resolved FirebaseDatasource in a FirebaseDatastore.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.analytic.firebase.FirebaseDatasource
import com.talviren.radio.francebleu.android.data.analytic.firebase.FirebaseDatastore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirebaseDatastoreDefinition : (Scope, ParametersHolder) -> FirebaseDatastore {
    /**
     * Caller parameters are unused. Resolution fails inside Koin if FirebaseDatasource has no
     * definition in the graph.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): FirebaseDatastore = FirebaseDatastore(
        firebaseDatasource = scope.get<FirebaseDatasource>()
    )
}
