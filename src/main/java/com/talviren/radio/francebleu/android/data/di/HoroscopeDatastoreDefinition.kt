/*
 * Builds a HoroscopeDatastore from three dependencies resolved from the scope: the horoscope API
 * datasource, the FavoritesDatastore and a HighlightResponseMapper.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.favorite.datastore.FavoritesDatastore
import com.talviren.radio.francebleu.android.data.horoscope.datasource.HoroscopeApiDatasource
import com.talviren.radio.francebleu.android.data.horoscope.datastore.HoroscopeDatastore
import com.talviren.radio.francebleu.android.data.horoscope.mapper.HighlightResponseMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * FavoritesDatastore belongs to another feature package, so its definition must also be registered
 * for this lookup to succeed.
 */
internal val HoroscopeDatastoreDefinition: Scope.(ParametersHolder) -> HoroscopeDatastore = {
    HoroscopeDatastore(
        get<HoroscopeApiDatasource>(),
        get<FavoritesDatastore>(),
        get<HighlightResponseMapper>(),
    )
}
