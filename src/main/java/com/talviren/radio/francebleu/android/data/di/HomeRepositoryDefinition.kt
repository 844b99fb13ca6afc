/*
 * Builds the home repository from a data source and two mappers resolved in the Koin scope, and
 * returns it as the domain interface.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.home.HomeRepositoryImpl
import com.talviren.radio.francebleu.android.domain.home.HomeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for HomeRepositoryImpl exposed as [HomeRepository]
 */
internal object HomeRepositoryDefinition : (Scope, ParametersHolder) -> HomeRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeRepository {
        // The home and radio station mappers are separate constructor arguments, each resolved by
        // its own parameter type.
        return HomeRepositoryImpl(
            homeDataSource = scope.get(),
            homeMapper = scope.get(),
            radioStationMapper = scope.get()
        )
    }
}
