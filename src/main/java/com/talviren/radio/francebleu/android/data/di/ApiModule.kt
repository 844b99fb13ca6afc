/*
 * Declares a Koin module that registers each remote API client as a singleton, created on first
 * request. The weather, geocoding and TomTom traffic services come from the api property of a new
 * web-service wrapper. The proximity service is built by ProximityApi from the Android Context,
 * three named strings, the app config datastore and a Timber provider.
 */
package com.talviren.radio.francebleu.android.data.di

import android.content.Context
import com.talviren.radio.francebleu.android.data.access.geocode.GeocodeApiService
import com.talviren.radio.francebleu.android.data.access.geocode.GeocodeWebService
import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApi
import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.traffic.TomTomApiService
import com.talviren.radio.francebleu.android.data.access.traffic.TomTomWebService
import com.talviren.radio.francebleu.android.data.access.weather.WeatherApiService
import com.talviren.radio.francebleu.android.data.access.weather.WeatherWebService
import com.talviren.radio.francebleu.android.data.appconfig.datastore.AppConfigDatastore
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val apiModule = module {

    single<WeatherApiService> {
        WeatherWebService().api
    }

    single<GeocodeApiService> {
        GeocodeWebService().api
    }

    single<TomTomApiService> {
        TomTomWebService().api
    }

    // The three strings must be bound elsewhere under exactly these qualifiers, otherwise
    // resolution fails when this singleton is first requested.
    single<ProximityApiService> {
        ProximityApi(
            get<Context>(),
            get<String>(named("HttpUserAgent")),
            get<String>(named("DeviceLocale")),
            get<String>(named("DeviceScale")),
            get<AppConfigDatastore>(),
            get<TimberProvider>()
        ).create()
    }
}
