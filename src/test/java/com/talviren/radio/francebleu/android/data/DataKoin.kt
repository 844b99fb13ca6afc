package com.talviren.radio.francebleu.android.data

import android.app.Application
import com.atinternet.tracker.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.GsonBuilder
import com.talviren.radio.francebleu.android.common.provider.CommonProviderImpl
import com.talviren.radio.francebleu.android.common.provider.LiveMetadataLogProviderImpl
import com.talviren.radio.francebleu.android.common.provider.SettingsDeviceProviderImpl
import com.talviren.radio.francebleu.android.common.provider.SharedPreferencesProviderImpl
import com.talviren.radio.francebleu.android.common.provider.TimberProviderImpl
import com.talviren.radio.francebleu.android.data.analytic.kirby.model.KirbyConfig
import com.talviren.radio.francebleu.android.data.di.apiModule
import com.talviren.radio.francebleu.android.data.di.dataMapperModule
import com.talviren.radio.francebleu.android.data.di.datasourceModule
import com.talviren.radio.francebleu.android.data.di.datastoreModule
import com.talviren.radio.francebleu.android.data.di.repositoryModule
import com.talviren.radio.francebleu.android.domain.common.di.domainMapperModule
import com.talviren.radio.francebleu.android.domain.common.di.useCaseModule
import com.talviren.radio.francebleu.android.domain.common.provider.CommonProvider
import com.talviren.radio.francebleu.android.domain.common.provider.LiveMetadataLogProvider
import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.SharedPreferencesProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/** The app's data and domain modules, with the few app-level definitions they ask for. */
private val appModules = module {
    single { GsonBuilder().create() }
    single { FirebaseRemoteConfig.getInstance() }
    single { FirebaseAnalytics.getInstance(get()) }
    single { CoroutineDispatcherProvider() }
    single<CommonProvider> { CommonProviderImpl(get<Application>()) }
    single<SettingsDeviceProvider> { SettingsDeviceProviderImpl(get()) }
    single<SharedPreferencesProvider> { SharedPreferencesProviderImpl(get()) }
    single<TimberProvider> { TimberProviderImpl() }
    single<LiveMetadataLogProvider> { LiveMetadataLogProviderImpl(get()) }
    single { KirbyConfig(get()) }
    single { Tracker(get()) }
    single(named("HttpUserAgent")) { "Ici/test" }
    single(named("DeviceLocale")) { "fr-FR" }
    single(named("DeviceScale")) { "2.0" }
}

fun startDataKoin() {
    // the app's own start may have started Koin already
    stopKoin()
    startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(
            domainMapperModule,
            useCaseModule,
            apiModule,
            datasourceModule,
            datastoreModule,
            dataMapperModule,
            repositoryModule,
            appModules,
        )
    }
}
