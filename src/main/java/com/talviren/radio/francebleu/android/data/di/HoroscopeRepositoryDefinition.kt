/*
 * Builds the horoscope repository from a remote config datastore, a horoscope datastore and the
 * radio station mapper, all resolved from the Koin scope and returned as the domain interface.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.horoscope.HoroscopeRepositoryImpl
import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for HoroscopeRepositoryImpl exposed as [HoroscopeRepository]
 */
internal object HoroscopeRepositoryDefinition : (Scope, ParametersHolder) -> HoroscopeRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HoroscopeRepository {
        // Named arguments tie each get() to the type of the parameter it fills.
        return HoroscopeRepositoryImpl(
            stationRemoteConfigDatastore = scope.get(),
            horoscopeDatastore = scope.get(),
            radioStationMapper = scope.get()
        )
    }
}
