package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.analytic.atinternet.AtInternetDatasource
import com.talviren.radio.francebleu.android.data.analytic.batch.BatchDatasource
import com.talviren.radio.francebleu.android.data.analytic.firebase.FirebaseDatasource
import com.talviren.radio.francebleu.android.data.analytic.kirby.KirbyDatasource
import com.talviren.radio.francebleu.android.data.antenna.datasource.PapiAntennaDatasource
import com.talviren.radio.francebleu.android.data.appconfig.datasource.DebugAppPrefDatasource
import com.talviren.radio.francebleu.android.data.department.datastore.SecondaryDatasource
import com.talviren.radio.francebleu.android.data.device.AppWidgetDatasource
import com.talviren.radio.francebleu.android.data.folders.datasource.HighlightArticlesApiDatasource
import com.talviren.radio.francebleu.android.data.next.datastore.NextArticleDatastore
import com.talviren.radio.francebleu.android.data.podcasts.datasource.PodcastsApiDatasource
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatasource
import com.talviren.radio.francebleu.android.data.remoteconfig.datasource.FirebaseRemoteConfigDatasource
import com.talviren.radio.francebleu.android.data.station.datasource.AssetsStationDatasource
import com.talviren.radio.francebleu.android.data.station.datasource.CurrentStationDatasource
import com.talviren.radio.francebleu.android.data.time.datasource.CalendarTimeDatasource
import org.koin.dsl.module

/**
 * Each single is built lazily on first request and then shared for the life of the Koin container.
 * Order of declaration here does not matter, because get() resolves by type when the instance is
 * created.
 */
val datasourceModule = module {

    // Every get() is matched to its constructor parameter's type, so each such type must be
    // declared in some loaded module. Otherwise Koin throws when this datasource is first
    // requested, not at startup.
    single { AtInternetDatasource(get(), get(), get()) }
    single { BatchDatasource(get()) }
    single { CurrentStationDatasource(get()) }
    single { DebugAppPrefDatasource(get()) }
    single { FirebaseDatasource(get()) }

    //region Time

    single { CalendarTimeDatasource() }

    //endregion

    //region Proximity

    single { PapiAntennaDatasource(get()) }
    single { HighlightArticlesApiDatasource(get()) }
    single { PodcastsApiDatasource(get()) }

    //endregion

    single { AppWidgetDatasource() }

    single { KirbyDatasource(get(), get()) }

    //region RemoteConfig

    single { FirebaseRemoteConfigDatasource(get()) }

    //endregion

    //region Next

    single { NextArticleDatastore() }

    //endregion

    //region SecondaryDatastore

    single { SecondaryDatasource(get(), get()) }

    //endregion

    //region StationDatasource

    single { AssetsStationDatasource(get(), get()) }

    //endregion

    single { PreferencesDatasource(get()) }
}
