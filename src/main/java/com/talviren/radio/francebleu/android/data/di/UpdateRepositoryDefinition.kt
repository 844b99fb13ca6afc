/*
 * Builds the update repository for Koin by resolving UpdateDatastore and UpdateTimeDatastore from
 * the scope and passing both to UpdateRepositoryImpl.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.update.UpdateRepositoryImpl
import com.talviren.radio.francebleu.android.data.update.datastore.UpdateDatastore
import com.talviren.radio.francebleu.android.data.update.datastore.UpdateTimeDatastore
import com.talviren.radio.francebleu.android.domain.update.UpdateRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateRepositoryDefinition : (Scope, ParametersHolder) -> UpdateRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateRepository {
        // The result is typed as the domain UpdateRepository, so injectors see only the interface,
        // and Koin throws here if either datastore lacks a definition.
        return UpdateRepositoryImpl(scope.get<UpdateDatastore>(), scope.get<UpdateTimeDatastore>())
    }
}
