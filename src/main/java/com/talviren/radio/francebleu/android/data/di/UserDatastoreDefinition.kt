/*
 * Builds a UserDatastore from the Android Context held in the Koin scope.
 */
package com.talviren.radio.francebleu.android.data.di

import android.content.Context
import com.talviren.radio.francebleu.android.data.user.datastore.UserDatastore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDatastoreDefinition : (Scope, ParametersHolder) -> UserDatastore {
    /**
     * The Context is passed positionally, and the parameter holder is ignored.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): UserDatastore = UserDatastore(scope.get<Context>())
}
