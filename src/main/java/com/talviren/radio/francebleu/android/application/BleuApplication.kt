/*
 * Boots the application process: it starts the Koin container, then runs theme, notification,
 * logging, analytics, push, player and migration setup in a fixed order inside onCreate. Most
 * collaborators are fields delegated to Koin's lazy inject, so none of them may be read before
 * initKoin has run. The class also acts as its own activity lifecycle callback, forwarding resume
 * and pause to Adjust. It supplies WorkManager's configuration with a custom worker factory and
 * serves as Coil's image loader factory with memory and disk caches, while process-wide foreground
 * and background transitions are relayed to the network use case.
 */
package com.talviren.radio.francebleu.android.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.batch.android.Batch
import com.batch.android.BatchActivityLifecycleHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talviren.android.rfengage.sdk.RFEngage
import com.talviren.radio.francebleu.android.BuildVariantConfig
import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.common.provider.TimberThreeImpl
import com.talviren.radio.francebleu.android.data.di.apiModule
import com.talviren.radio.francebleu.android.data.di.dataMapperModule
import com.talviren.radio.francebleu.android.data.di.datasourceModule
import com.talviren.radio.francebleu.android.data.di.datastoreModule
import com.talviren.radio.francebleu.android.data.di.repositoryModule
import com.talviren.radio.francebleu.android.di.bleuModule
import com.talviren.radio.francebleu.android.di.presentModule
import com.talviren.radio.francebleu.android.di.providerModule
import com.talviren.radio.francebleu.android.di.uiMapperModule
import com.talviren.radio.francebleu.android.di.useCasesModule
import com.talviren.radio.francebleu.android.di.viewModelModule
import com.talviren.radio.francebleu.android.domain.appconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.francebleu.android.domain.common.di.domainMapperModule
import com.talviren.radio.francebleu.android.domain.common.di.useCaseModule
import com.talviren.radio.francebleu.android.domain.migration.usecase.MigrateUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.notification.usecase.InitNotificationUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerInitializeUseCase
import com.talviren.radio.francebleu.android.domain.settings.usecase.ApplyCurrentThemeUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.worker.IciWorkerFactory
import fr.telrobex.player.FtvPlayer
import fr.telrobex.player.FtvUiModule
import fr.telrobex.player.injection.FtvModuleProvider
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import timber.log.Timber

class BleuApplication :
    MultiDexApplication(),
    LifecycleObserver,
    Configuration.Provider,
    Application.ActivityLifecycleCallbacks,
    ImageLoaderFactory {

    /**
     * One FtvUiModule instance is held for the life of the process, and the provider below hands
     * back that same instance on every getUiModule call.
     */
    private val uiModule = FtvUiModule()
    private val ftvModuleProvider =
        object : FtvModuleProvider {
            override fun getUiModule(): FtvUiModule = uiModule
        }

    /**
     * Each injected field is resolved from Koin on first access, not when the application object
     * is constructed, so reading any of them before startKoin in initKoin fails because no
     * container exists yet.
     */
    private val crashlytics: FirebaseCrashlytics by inject()
    private val networkAvailableUseCase: NetworkAvailableUseCase by inject()
    private val migrateUseCase: MigrateUseCase by inject()
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider by inject()
    private val applyCurrentThemeUseCase: ApplyCurrentThemeUseCase by inject()
    private val debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase by inject()
    private val playerInitializeUseCase: PlayerInitializeUseCase by inject()
    private val initNotificationUseCase: InitNotificationUseCase by inject()

    override fun onCreate() {
        super.onCreate()
        // initKoin must stay first, because most of the following steps read injected fields.
        initKoin()
        RFEngage.init(this, false)
        applyCurrentThemeUseCase.exec()
        initNotificationUseCase.exec()
        // The Timber tree is planted only at this step, so Timber calls made during the theme and
        // notification steps above reach no tree planted by this class.
        initializeLoggers()
        initAdjust()
        initBatch()
        initRFPlayer()
        initFtvPlayer()
        initializeAppState()
        migrateUser()
        // LeakCanary is switched on or off from the value the debug build config use case returns,
        // after every other setup step has run.
        BuildVariantConfig.initLeakCanary(debugAppBuildConfigUseCase.leakCanaryEnabled())
    }

    /**
     * The getter builds a fresh Configuration on each read and pulls the dispatcher provider from
     * Koin, so WorkManager must not ask for it before onCreate has started Koin. Debug-level
     * logging is set unconditionally.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration
            .Builder()
            .setMinimumLoggingLevel(Log.DEBUG)
            .setWorkerFactory(IciWorkerFactory(coroutineDispatcherProvider))
            .build()

    private fun initKoin() {
        // startKoin can only run once per process; the list registers all modules into one global
        // container, and the injected fields above resolve against its definitions.
        startKoin {
            androidLogger()
            androidContext(this@BleuApplication)
            modules(
                listOf(
                    domainMapperModule,
                    useCaseModule,
                    bleuModule,
                    apiModule,
                    datasourceModule,
                    datastoreModule,
                    dataMapperModule,
                    repositoryModule,
                    viewModelModule,
                    uiMapperModule,
                    useCasesModule,
                    presentModule,
                    providerModule,
                ),
            )
        }
    }

    private fun initializeLoggers() {
        // Crashlytics is itself resolved from Koin here, on first access to the injected field.
        Timber.plant(
            TimberThreeImpl(
                crashlytics,
            ),
        )
    }

    private fun initRFPlayer() {
        playerInitializeUseCase.exec()
    }

    private fun initFtvPlayer() {
        FtvPlayer.init(this, ftvModuleProvider)
    }

    private fun initBatch() {
        Batch.start("YOUR_BATCH_API_KEY")
        // The helper lets Batch follow activity lifecycles, and it is registered right after
        // Batch.start so activities created afterwards are tracked.
        registerActivityLifecycleCallbacks(BatchActivityLifecycleHelper())
        Batch.Push.setSmallIconResourceId(R.drawable.ic_notification)
        // ContextCompat resolves the accent color from resources in a way that also works on older
        // API levels.
        Batch.Push.setNotificationsColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.primary,
            ),
        )
        Batch.Messaging.setDoNotDisturbEnabled(true)
    }

    private fun initAdjust() {
        // The config targets the production environment, and Adjust's own logging is suppressed.
        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production")
        config.setLogLevel(LogLevel.SUPRESS)
        Adjust.onCreate(config)
        // Registering this class as activity lifecycle callbacks is what drives onActivityResumed
        // and onActivityPaused below; without it Adjust would receive no resume or pause calls.
        registerActivityLifecycleCallbacks(this)
    }

    private fun initializeAppState() {
        // ProcessLifecycleOwner emits ON_START when the first activity of the process starts, and
        // ON_STOP after a short delay once the last one stops, so configuration changes such as
        // rotation do not toggle the state.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_START -> onForeground()
                        Lifecycle.Event.ON_STOP -> onBackground()
                        else -> Unit // do nothing
                    }
                }

                private fun onBackground() {
                    Timber.tag(LOG_TAG).v("Enter in background")
                    networkAvailableUseCase.onApplicationEnterInBackground()
                }

                private fun onForeground() {
                    Timber.tag(LOG_TAG).v("Enter in foreground")
                    networkAvailableUseCase.onApplicationEnterInForeground()
                }
            },
        )
    }

    private fun migrateUser() = migrateUseCase.exec()

    /**
     * Only resume and pause matter to Adjust, so every other activity callback is a no-op.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    /**
     * Coil calls this factory when it first needs its singleton loader. The memory cache is capped
     * at 20 percent of the memory Coil deems available to the app, and the disk cache lives in
     * cacheDir/image_cache, which the system may clear when storage runs low.
     */
    override fun newImageLoader(): ImageLoader = ImageLoader
        .Builder(this)
        .memoryCache {
            MemoryCache
                .Builder(this)
                .maxSizePercent(0.20)
                .build()
        }
        .diskCache {
            DiskCache
                .Builder()
                .directory(cacheDir.resolve("image_cache"))
                .maxSizeBytes(CACHE_MAX_SIZE_BYTES)
                .build()
        }
        .build()

    companion object {
        private const val LOG_TAG = "BleuApplication"
        // 20 * 1024 * 1024 = 20,971,520 bytes, which is 20 MiB; the L suffix makes the product a
        // Long, the type maxSizeBytes takes.
        private const val CACHE_MAX_SIZE_BYTES = 20 * 1024 * 1024L
    }
}
