/*
 * Registers the app's shared objects as Koin singletons. Each `single` block runs lazily, once, on
 * first request, and `get()` inside it resolves a dependency from the same graph by the type the
 * constructor expects. Three values are plain strings told apart only by their `named` qualifiers:
 * the HTTP user agent, the locale tag and the screen density. All other entries wire player,
 * analytics, navigation, ads, alarms and markdown objects by type.
 */
package com.talviren.radio.francebleu.android.di

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import com.atinternet.tracker.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.GsonBuilder
import com.talviren.player.PlayerConnector
import com.talviren.radio.francebleu.android.application.AppAdConfig
import com.talviren.radio.francebleu.android.common.provider.PlayerStateProviderImpl
import com.talviren.radio.francebleu.android.data.analytic.kirby.model.KirbyConfig
import com.talviren.radio.francebleu.android.domain.ads.AdConfig
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.analytic.tracker.TrackPlayerMediaUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.navigator.NavigationConsumer
import com.talviren.radio.francebleu.android.player.BleuMediaProviderInterface
import com.talviren.radio.francebleu.android.player.BleuPlayerService
import com.talviren.radio.francebleu.android.player.mapper.IciMediaTypeMapper
import com.talviren.radio.francebleu.android.player.mapper.IciPlaybackStateCompatMapper
import com.talviren.radio.francebleu.android.player.provider.BleuMediaProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.ResultNavigator
import fr.talviren.alarm.RfAlarmManager
import io.noties.markwon.Markwon
import org.koin.core.qualifier.named
import org.koin.dsl.module

val bleuModule =
    module {
        single(named("HttpUserAgent")) {
            val context: Context = get()
            // Builds the agent as "Ici/<version> <system http.agent>". For example, versionName
            // "5.2.0" and version code 520 give "Ici/5.2.0_520 " followed by the platform agent.
            val versionName =
                try {
                    val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                    // The long version code is narrowed with toInt, so only its low 32 bits appear
                    // in the string.
                    pInfo.versionName + "_" + PackageInfoCompat.getLongVersionCode(pInfo).toInt()
                } catch (e: PackageManager.NameNotFoundException) {
                    // If the package lookup fails, the version part falls back to AnalyticUtil's
                    // `String.empty()` extension, which `with` brings into scope.
                    with(AnalyticUtil) { String.empty() }
                }
            "Ici/$versionName ${System.getProperty("http.agent")}"
        }
        single(named("DeviceLocale")) {
            val context: Context = get()
            // Produces a language tag from the configuration locale, for example "fr-FR".
            context.resources.configuration.locale.toLanguageTag()
        }
        single(named("DeviceScale")) {
            val context: Context = get()
            // Density is stored as text, so a density of 2.0f becomes "2.0".
            context.resources.displayMetrics.density.toString()
        }
        // Binds the interface to the BleuMediaProvider singleton below, so both lookups return one
        // instance. Declaration order is irrelevant because resolution happens lazily.
        single<BleuMediaProviderInterface> { get<BleuMediaProvider>() }
        single { BleuMediaProvider.with(get()) }
        single { PlayerConnector(get(), BleuPlayerService::class.java, false) }
        single { GsonBuilder().create() }
        single { FirebaseCrashlytics.getInstance() }
        single {
            FirebaseAnalytics.getInstance(get())
        }
        single { MainNavigator() }
        single { ActionHandler(get(), get()) }
        single { NavigationConsumer() }
        single { ResultNavigator() }
        single<AdConfig> { AppAdConfig(get()) }
        single { KirbyConfig(get()) }
        single { Tracker(get()) }
        single { RfAlarmManager.newInstance(get()) }
        single { FirebaseRemoteConfig.getInstance() }
        single { Markwon.create(get()) }
        single { CoroutineDispatcherProvider() }
        single { TrackPlayerMediaUseCase(get(), get(), get()) }
        single { IciPlaybackStateCompatMapper() }
        single { IciMediaTypeMapper() }
        single { PlayerStateProviderImpl() }
    }
